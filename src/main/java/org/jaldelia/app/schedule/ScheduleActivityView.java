/*
 * Callbacks SchedulePresenterImpl uses to show cluster names and a filtered event list.
 */
package org.jaldelia.app.schedule;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface ScheduleActivityView
{
    void showEvents(final List<Event> events);
    void showClusters(final List<String> clusters);

}
