package org.jaldelia.app.events;

/**
 * Unwraps the event list from an EventResponse. It is stateless, so one instance is shared.
 */
final class ResponseToEventsFunc implements a.b.d.g {
    @Override
    public final Object a(Object o) {
        return ((EventResponse) o).events;
    }

    private ResponseToEventsFunc() {
    }

    static final a.b.d.g instance = new ResponseToEventsFunc();
}
