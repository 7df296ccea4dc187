package org.jaldelia.app;

import io.reactivex.functions.Function;

import java.util.List;

import org.jaldelia.app.events.Event;

/**
 * Saves fetched events through the presenter's EventStore; the insert result flows downstream.
 */
final class EventListMapper implements Function<List<Event>, Object> {
    private final SplashPresenterImpl eventsSession;

    EventListMapper(SplashPresenterImpl eventsSession) {
        this.eventsSession = eventsSession;
    }

    @Override
    public Object apply(List<Event> events) {
        return eventsSession.component.insertEvents(events);
    }
}
