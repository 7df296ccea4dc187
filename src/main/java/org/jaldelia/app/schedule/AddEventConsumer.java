package org.jaldelia.app.schedule;

import java.util.Collections;
import java.util.List;

import org.jaldelia.app.events.Event;

/**
 * Appends the returned event to the remaining list, sorts it by title-cased name and reloads the
 * schedule.
 */
final class AddEventConsumer implements io.reactivex.functions.Consumer
{
    private final ScheduleActivity activity;
    private final Event event;

    @Override
    public final void accept(Object result)
    {
        List<Event> list = (List<Event>) result;
        list.add(event);
        // Sorting after the add places the new event in name order rather than at the end.
        Collections.sort(list, ScheduleActivity::compareByName);
        // Kept as the activity's list, so later filters and results start from the changed event.
        activity.eventList = list;
        activity.schedulePresenter.loadEvents(list);
    }

    AddEventConsumer(ScheduleActivity activity, Event event)
    {
        this.activity=activity;
        this.event=event;
    }
}
