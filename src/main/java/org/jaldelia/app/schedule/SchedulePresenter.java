/*
 * Schedule screen presenter: attach a view, then load events or filter them by cluster.
 */
package org.jaldelia.app.schedule;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface SchedulePresenter
{
    void attachView(ScheduleActivityView view);
    void loadEvents(List<Event>  events);
    void filterEventsByCluster(List<Event> events, String cluster);

}
