/*
 * Filters events to those whose title-cased cluster equals the query, then shows them on the bound
 * view.
 */
package org.jaldelia.app.events;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jaldelia.app.JaldeliaApplication;

public final class EventFilterPresenterImpl implements EventFilterPresenter {
    public EventFilterPresenterImpl(Context context) {
        ((JaldeliaApplication) context).component.injectEventFilterPresenterImpl(this);
    }

    EventListView view;
    private List<Event> filteredEvents;

    @Override
    public final void filterEvents(List<Event> events, String query) {

        // A null query keeps every event in a new list. Otherwise the match is exact and
        // case-sensitive: query "Arts" keeps cluster "arts", but query "arts" keeps nothing.
        filteredEvents = query == null
                ? new ArrayList<>(events)
                : (List<Event>) io.reactivex.Observable.fromIterable(events)
                .filter(new FilterPredicate(query))
                .toList()
                .blockingGet();

        // setView must be called first, or this throws.
        view.showEvents(filteredEvents);
    }

    @Override
    public final void setView(EventListView view) {
        this.view = view;
    }
}
