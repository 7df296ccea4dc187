/*
 * How a day presenter hands its filtered, sorted events to a page.
 */
package org.jaldelia.app.schedule;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface ScheduleFragmentView
{

    void showEvents(final List<Event> events);

}
