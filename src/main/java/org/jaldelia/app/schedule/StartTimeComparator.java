/*
 * Orders events by comparing start time strings as text, which matches clock order only for
 * zero-padded HH:mm values.
 */
package org.jaldelia.app.schedule;

import java.util.Comparator;

import org.jaldelia.app.events.Event;

final class StartTimeComparator implements Comparator<Event>
{
    static final Comparator<Event> BY_START_TIME = new StartTimeComparator();


    @Override
    public final int compare(Event lhs, Event rhs)
    {
        return lhs.startTime.compareTo(rhs.startTime);
    }

    private StartTimeComparator()
    {
    }
}
