/*
 * Reads every event from the EventStore off the main thread, keeps those that start after now,
 * sorts them by start and hands the list to the view on the main thread. The view is read when the
 * result arrives, not when loading starts, so calling setView(null) in between drops the result.
 * upcoming is a static step on a plain list.
 */
package org.jaldelia.app.upcoming;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.database.EventStore;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventListView;

/**
 * The UpcomingEventsPresenter. Event dates and times are festival (GMT+5:30) local time.
 */
public final class UpcomingEventsPresenterImpl implements UpcomingEventsPresenter {
    @Inject
    EventStore database;

    EventListView view;

    public UpcomingEventsPresenterImpl(Context context) {
        ((JaldeliaApplication) context).component.injectUpcomingEventsPresenterImpl(this);
    }

    @Override
    public final void setView(EventListView view) {
        this.view = view;
    }

    @Override
    public final void loadUpcomingEvents() {
        // Both reading and filtering run on an io thread. Errors are only printed, which leaves
        // the view showing what it had.
        database.getEvents()
                .subscribeOn(Schedulers.io())
                .map(UpcomingEventsPresenterImpl::upcoming)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    if (view != null) {
                        view.showEvents(events);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Keeps the events whose start is later than now, ordered by start. "yyyy-MM-dd HH:mm:ss" is
     * zero-padded, so string order is time order.
     */
    static List<Event> upcoming(List<Event> events) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        // now is written in the same pattern and zone as the stored times, so the two can be
        // compared as strings.
        String now = format.format(new Date());

        List<Event> upcoming = new ArrayList<>();
        for (Event event : events) {
            // The start must be strictly later: an event starting at 18:00:00 is dropped once now
            // reads 18:00:00 on that day.
            if (startOf(event).compareTo(now) > 0) {
                upcoming.add(event);
            }
        }
        // Collections.sort is stable, so events with the same start keep the store's order.
        Collections.sort(upcoming, (left, right) -> startOf(left).compareTo(startOf(right)));
        return upcoming;
    }

    private static String startOf(Event event) {
        return event.date + " " + event.startTime;
    }
}
