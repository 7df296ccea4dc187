/*
 * Unwraps the event list from a parsed API response; one shared stateless instance serves every
 * map step.
 */
package org.jaldelia.app.events;

final class ResponseToEventsFunc implements io.reactivex.functions.Function {
    @Override
    public final Object apply(Object o) {
        return ((EventResponse) o).events;
    }

    private ResponseToEventsFunc() {
    }

    static final io.reactivex.functions.Function instance = new ResponseToEventsFunc();
}
