/*
 * Builds events that start a given number of minutes from now in GMT+5:30 and saves them to
 * EventDatabase. The screen is then opened with the server's events in the intent, and the test
 * waits for the adapter and reads the title of each row. The server's events all started in 2017,
 * so only the added events can count as upcoming. The tests check that events not yet started are
 * listed soonest first, with names like "night_jam" shown as "Night jam", and that clicking a row
 * opens its details.
 */
package org.jaldelia.app.upcoming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.festember17.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.database.EventDatabase;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventDetailsActivity;
import org.jaldelia.app.events.ServerEvents;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpcomingEventsTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private RecyclerView list;
    private UpcomingEventsActivity activity;

    /** An event starting minutesFromNow from now, in festival time (GMT+5:30). */
    private static Event startingIn(int id, String name, long minutesFromNow) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // Both formatters use the same zone, so the date and time agree even when the start
        // crosses midnight.
        day.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        time.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        // Minutes times 60000 gives milliseconds: 1440 minutes is 86,400,000 ms, one day. Negative
        // minutes give a start in the past.
        Date start = new Date(System.currentTimeMillis() + minutesFromNow * 60000);
        Event event = new Event();
        event.eventId = id;
        event.name = name;
        event.venue = "main_auditorium";
        event.cluster = "music";
        event.lastUpdateTime = "2017-09-15 18:00:00";
        event.date = day.format(start);
        event.startTime = time.format(start);
        // The end time is fixed at the last second of the start day whatever the start.
        event.endTime = "23:59:59";
        return event;
    }

    /** Saves the extra events beside the server's (all in 2017, long started), then opens the screen as tile 0 does. */
    private List<String> open(Event... extra) {
        List<Event> events = ServerEvents.load();
        // blockingSubscribe waits for the insert to finish, so the activity opened next can read
        // the extra events.
        new EventDatabase(RuntimeEnvironment.getApplication()).insertEvents(Arrays.asList(extra)).blockingSubscribe();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingEventsActivity.class)
                .putParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey, new ArrayList<>(events));
        activity = Robolectric.buildActivity(UpcomingEventsActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.upcomingRecyclerView);
        // The adapter appears only after the events load asynchronously.
        StubServerRule.waitFor(() -> list.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) ServerEvents.row(list, i).findViewById(R.id.textview_title_event_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsEventsNotStartedSoonestFirstAndOpensOne() {
        List<String> names = open(startingIn(101, "night_jam", 2 * 24 * 60), startingIn(102, "dawn_raga", 24 * 60));
        // The event 24 hours away comes before the one 48 hours away, although it was passed
        // second.
        assertEquals(Arrays.asList("Dawn raga", "Night jam"), names);

        ServerEvents.row(list, 0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The "EVENT ID" extra holds the whole Event; id 102 is the event starting in 24 hours.
        assertEquals(102, ((Event) details.getParcelableExtra("EVENT ID")).eventId);
    }

    @Test
    public void anEventThatStartedAMinuteAgoIsNoLongerUpcoming() {
        // An event that started a minute ago is left out, while one starting in a minute is
        // listed.
        assertEquals(Arrays.asList("Soon"), open(startingIn(103, "just_started", -1), startingIn(104, "soon", 1)));
    }
}
