/*
 * Stream filter that keeps only events whose subscribed flag is set. Any non-Event item throws
 * ClassCastException.
 */
package org.jaldelia.app.profile;

import io.reactivex.functions.Predicate;

import org.jaldelia.app.events.Event;

final class EventFlagPredicate implements Predicate {
    static final Predicate INSTANCE = new EventFlagPredicate();

    @Override
    public final boolean test(Object event) {
        return Boolean.valueOf(((Event) event).subscribed);
    }

    private EventFlagPredicate() {
    }
}
