/*
 * Stateless Rx mapping function that pulls the events list out of an EventResponse; one shared
 * instance serves every stream.
 */
package org.jaldelia.app;

import io.reactivex.functions.Function;

import java.util.List;

import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventResponse;

final class EventItemExtractor implements Function<EventResponse, List<Event>> {
    static final Function<EventResponse, List<Event>> instance = new EventItemExtractor();

    private EventItemExtractor() {
    }

    @Override
    public List<Event> apply(EventResponse response)
    {
        return response.events;
    }
}
