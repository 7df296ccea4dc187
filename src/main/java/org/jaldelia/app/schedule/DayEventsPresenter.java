/*
 * Day-page presenter contract: attach a view first, then load events filtered for one day.
 */
package org.jaldelia.app.schedule;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface DayEventsPresenter
{

    void attachView(final ScheduleFragmentView view);

    void loadEventsForDay(List<Event> events,
                          int selectedDay);
}
