/*
 * Derives the distinct cluster names from an event list and pushes them to the bound view.
 */
package org.jaldelia.app.events;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jaldelia.app.JaldeliaApplication;

public final class EventClusterPresenterImpl implements EventClusterPresenter {
    public EventClusterPresenterImpl(Context context) {
        ((JaldeliaApplication) context).component.injectEventClusterPresenterImpl(this);
    }

    private ClusterListView view;

    private List<Event> events;

    @Override
    public final void processEvents(List<Event> events) {
        this.events = events;

        // Runs synchronously. Each event's cluster is title-cased and duplicates are dropped,
        // keeping the order they were first seen, so "arts" then "Arts" give one "Arts". A null
        // list gives no clusters.
        List<String> clusters = events == null ? new ArrayList<>()
                : (List<String>) io.reactivex.Observable.fromIterable(events)
                .map(ClusterNameFunc.instance)
                .distinct()
                .toList()
                .blockingGet();

        // setView must be called first, or this throws.
        view.showClusters(clusters);
    }

    @Override
    public final void setView(ClusterListView view) {
        this.view = view;
    }

}
