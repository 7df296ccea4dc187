/*
 * Takes an EventResponse and returns its events list, which the presenter's pipeline then hands to
 * SaveEventsFunction.
 */
package org.jaldelia.app.login;

import io.reactivex.functions.Function;

import org.jaldelia.app.events.EventResponse;

final class EventDataMapper implements Function
{
    static final Function MAPPER = new EventDataMapper();

    @Override
    public Object apply(Object o) throws Exception
    {
        return ((EventResponse) o).events;
    }

    private EventDataMapper()
    {

    }
}
