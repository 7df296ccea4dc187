package org.jaldelia.app.messaging;

import io.reactivex.functions.Predicate;

import org.jaldelia.app.events.Event;

/**
 * Passes an event the user subscribed to, so a message to a cluster is shown only when the user
 * follows at least one of its events.
 */
final class ClusterEventFilter implements Predicate<Event> {
    static final ClusterEventFilter INSTANCE = new ClusterEventFilter();

    @Override
    public final boolean test(Event event) {
        return event.subscribed;
    }

    private ClusterEventFilter() {
    }
}
