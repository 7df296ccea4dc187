package org.jaldelia.app.schedule;

import org.jaldelia.app.events.Event;

final class DayEventPredicate implements io.reactivex.functions.Predicate
{
    private final DayEventsPresenterImpl presenter;

    // Day index 0 is 2017-09-21
    @Override
    public final boolean test(Object item)
    {
        Event currEvent = (Event) item;
        // The match is exact on a two-digit day of month. For example, selectedDay 3 gives 21 + 3
        // = 24, and results below 10 get a leading zero.
        // An event without a date is on no day.
        return ("2017-09-"+String.format("%02d",21+presenter.selectedDay)).equals(currEvent.date);
    }

    DayEventPredicate(DayEventsPresenterImpl presenter)
    {
        this.presenter=presenter;
    }
}
