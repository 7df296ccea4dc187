package org.jaldelia.app.profile;

import a.b.d.p;

import org.jaldelia.app.events.Event;

/**
 * Passes an event only when its registered value converts to true.
 */
final class EventFlagPredicate implements p {
    static final p INSTANCE = new EventFlagPredicate();

    @Override
    public final boolean a(Object event) {
        return Boolean.valueOf(((Event) event).registered);
    }

    private EventFlagPredicate() {
    }
}
