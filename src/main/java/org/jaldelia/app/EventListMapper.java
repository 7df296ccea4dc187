/*
 * Flat-map step that passes a fetched event list to the presenter's EventStore.insertEvents,
 * reading eventStore when apply runs, so injection must come first.
 */
package org.jaldelia.app;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import org.jaldelia.app.events.Event;

final class EventListMapper implements Function<List<Event>, Observable<Long>> {
    private final SplashPresenterImpl presenter;

    EventListMapper(SplashPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Long> apply(List<Event> events) {
        return presenter.eventStore.insertEvents(events);
    }
}
