/*
 * Tests EventDetailsActivity on event 3 from the server's list. It covers the fields shown,
 * subscribing and unsubscribing through the server and the local EventDatabase, the dial and
 * navigation intents, and recreation after a second details screen was opened. openBattleOfBands
 * runs before each test, loading events through ServerEvents and building the activity with the
 * two extras the list sends. storedSubscribed reads the database fresh each time, so it checks
 * what was written, not the in-memory Event.
 */
package org.jaldelia.app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.festember17.app.R;

import java.util.List;

import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.database.EventDatabase;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private List<Event> events;
    private ActivityController<EventDetailsActivity> controller;
    private EventDetailsActivity activity;

    /** As EventListFragment opens it. */
    private ActivityController<EventDetailsActivity> open(int eventId) {
        // The Event object is put straight in, without a parcel round trip.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class)
                .putExtra("EVENT ID", ServerEvents.byId(events, eventId))
                .putExtra("transitionName", "transition0");
        return Robolectric.buildActivity(EventDetailsActivity.class, intent).setup();
    }

    @Before
    public void openBattleOfBands() {
        events = ServerEvents.load();
        controller = open(3);
        activity = controller.get();
    }

    private String text(int id) {
        // Time formatting can put a narrow no-break space before AM or PM; mapping it to a plain
        // space keeps expected strings such as "6:00 PM" stable.
        return ((TextView) activity.findViewById(id)).getText().toString().replace('\u202f', ' ');
    }

    private boolean storedSubscribed() {
        // blockingFirst waits for the first emission of the stored list, so the flag is read only
        // after the write has landed.
        List<Event> stored = new EventDatabase(RuntimeEnvironment.getApplication()).getEvents().blockingFirst();
        return ServerEvents.byId(stored, 3).subscribed;
    }

    @Test
    public void showsTheEvent() {
        assertEquals("Battle of bands", text(R.id.eventNameTextView));
        assertEquals("Battle of bands", text(R.id.textview_content_event_name));
        assertEquals("Open air theatre", text(R.id.textview_venue));
        assertEquals("Rock bands play a twenty minute set each.", text(R.id.textview_event_description));
        assertEquals("6:00 PM", text(R.id.textview_start_time));
        assertEquals("9:00 PM", text(R.id.textview_end_time));
        // The expected date text ends with a space.
        assertEquals("Thu, Sep 21 ", text(R.id.textview_date));
        assertEquals("Music", text(R.id.textview_cluster));
    }

    @Test
    public void subscribeAndUnsubscribeMarkTheStoredEvent() {
        Button button = activity.findViewById(R.id.button_register);
        assertEquals("SUBSCRIBE", button.getText().toString());

        button.performClick();
        // The button changes only after the server replies on another thread, so the toast and
        // database checks must wait for it.
        StubServerRule.waitFor(() -> button.getText().toString().equals("UNSUBSCRIBE"));
        assertEquals("Subscribed to the event", ShadowToast.getTextOfLatestToast());
        assertTrue(storedSubscribed());
        // The host hands the changed event back to its caller.
        assertEquals(1, shadowOf(activity).getResultCode());
        Event returned = shadowOf(activity).getResultIntent().getParcelableExtra(JaldeliaUtils.eventParcelableKey);
        assertTrue(returned.subscribed);

        button.performClick();
        StubServerRule.waitFor(() -> button.getText().toString().equals("SUBSCRIBE"));
        assertEquals("Unsubscribed from the event", ShadowToast.getTextOfLatestToast());
        // Unsubscribing has to clear the stored flag that subscribing set.
        assertTrue(!storedSubscribed());
    }

    @Test
    public void contactDialsAndNavigationOpensAMapsApp() {
        activity.findViewById(R.id.contactButton).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from the event's contact data on the server.
        assertEquals("tel:9876543212", dial.getDataString());

        // No app handles navigation yet: a toast says so.
        activity.findViewById(R.id.imageButton_navigation).performClick();
        // When no activity resolves the navigation intent, the screen shows a toast instead of
        // starting anything.
        assertEquals("You do not have Google Maps installed", ShadowToast.getTextOfLatestToast());

        // Latitude (event_loc_y) first, then longitude.
        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=10.7590100,78.8141200"));
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.example.maps";
        maps.activityInfo.name = "com.example.maps.Navigate";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(navigation, maps);
        activity.findViewById(R.id.imageButton_navigation).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The tap wraps the navigation intent in a chooser, and its data must equal the registered
        // URI.
        assertEquals(navigation.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    @Test
    public void aRecreatedScreenShowsItsOwnEventOnceAfterAnotherWasOpened() {
        // A second details screen for event 1 is built first. Recreating the first screen must
        // still show event 3 in a single fragment, not pick up event 1 or add a duplicate
        // fragment.
        open(1);
        controller.recreate();
        activity = controller.get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals("Battle of bands", text(R.id.textview_content_event_name));

        // The recreated screen's button must still reach the server and the database for event 3.
        Button button = activity.findViewById(R.id.button_register);
        button.performClick();
        StubServerRule.waitFor(() -> button.getText().toString().equals("UNSUBSCRIBE"));
        assertTrue(storedSubscribed());
    }
}
