package org.jaldelia.app.messaging;

import io.reactivex.functions.Predicate;

import org.jaldelia.app.events.Event;

/**
 * Passes an event the user subscribed to, so a message about one event reaches only its
 * subscribers.
 */
final class SingleEventFilter implements Predicate<Event> {
    static final SingleEventFilter INSTANCE = new SingleEventFilter();

    @Override
    public final boolean test(Event event) {
        return event.subscribed;
    }

    private SingleEventFilter() {
    }
}
