/*
 * Filters an event list down to one day and hands it, ordered by start time, to the attached
 * fragment view; attachView must be called before loadEventsForDay.
 */
package org.jaldelia.app.schedule;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.events.Event;

public final class DayEventsPresenterImpl implements DayEventsPresenter
{
    private ScheduleFragmentView view;

    /**
     * Day index read by DayEventPredicate during the filter below.
     */
    int selectedDay;


    public DayEventsPresenterImpl(final Context context)
    {
        ((JaldeliaApplication) context).component.injectDayEventsPresenterImpl(this);
    }

    @Override
    public final void attachView(final ScheduleFragmentView view)
    {
        this.view = view;
    }

    @Override
    public final void loadEventsForDay(   final List<Event> events,
                                            final int selectedDay)
    {

        this.selectedDay = selectedDay;
        // A null list gives an empty page; blockingGet runs the chain synchronously on this
        // thread.
        final List<Event> eventList = events == null ? new ArrayList<>() :
                (List) io.reactivex.Observable.fromIterable(events)
                        .filter(new DayEventPredicate(this))
                        .sorted(StartTimeComparator.BY_START_TIME)
                        .toList().blockingGet();
        view.showEvents(eventList);
    }
}
