/*
 * Tests the events screen. ClusterListActivity is built with the server's event list, as
 * MainActivity passes it. The test walks the cluster grid and one cluster's event list, opens
 * EventDetailsActivity, and carries a subscription back through the activity result; the two
 * presenters that derive cluster names and filter events are tested on their own. ServerEvents
 * loads the events through the rule's server, binds adapter rows directly and parcels intents, so
 * each activity gets copies rather than shared objects.
 */
package org.jaldelia.app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.festember17.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClusterListTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Every adapter position is bound through ServerEvents.row instead of reading laid-out
     * children, so rows that would sit off-screen are counted too.
     */
    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) ServerEvents.row(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void gridOfClustersOpensAClustersEventsAndBackReturns() {
        // Started as MainActivity starts it (tile 1).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClusterListActivity.class)
                .putParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey, new ArrayList<>(ServerEvents.load()));
        // Idling after setup runs the main-thread work posted during creation before anything is
        // asserted.
        ClusterListActivity activity = Robolectric.buildActivity(ClusterListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Events", activity.getSupportActionBar().getTitle());

        RecyclerView grid = activity.findViewById(R.id.clusterlist);
        // Nine events in seven clusters: each name once, in first-seen order, each card with an icon,
        // the two-word "Guest lectures" too.
        assertEquals(Arrays.asList("Dance", "Music", "Photography", "Dramatics", "Workshops", "Proshows",
                "Guest lectures"), texts(grid, R.id.textview_cluster_name));
        // This checks seven cards, one for each distinct cluster in the loaded events.
        for (int i = 0; i < 7; i++) {
            assertNotNull(((ImageView) ServerEvents.row(grid, i).findViewById(R.id.cluster_image)).getDrawable());
        }

        // Row 1 is the "Music" card; tapping it shows that cluster's event list in place of the
        // grid.
        ServerEvents.row(grid, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView events = activity.findViewById(R.id.eventlist);
        // Only two of the nine events belong to Music, and they keep their load order.
        assertEquals(Arrays.asList("Battle of bands", "Unplugged"), texts(events, R.id.textview_title_event_name));

        // A tap opens the event's details with the extras EventDetailsActivity reads.
        ServerEvents.row(events, 1).performClick();
        // The activity was started for a result, which is how the changed event comes back to this
        // screen.
        Intent details = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Under the key "EVENT ID" the intent carries the whole Event parcelable; row 1 is event
        // 4.
        assertEquals(4, ((Event) details.getParcelableExtra("EVENT ID")).eventId);
        assertEquals("transition1", details.getStringExtra("transitionName"));

        // Subscribe there and go Back: the same event from the same list shows Unsubscribe.
        EventDetailsActivity opened = Robolectric.buildActivity(EventDetailsActivity.class,
                ServerEvents.parceled(details)).setup().get();
        Button subscribe = opened.findViewById(R.id.button_register);
        subscribe.performClick();
        // The subscribe call goes to the server on another thread, so waitFor idles the looper
        // until the button flips.
        StubServerRule.waitFor(() -> subscribe.getText().toString().equals("UNSUBSCRIBE"));
        // The result code and a parceled copy of the result intent are fed back as the system
        // would deliver them, so the list gets the updated event, not the details screen's object.
        shadowOf(activity).receiveResult(details, shadowOf(opened).getResultCode(),
                ServerEvents.parceled(shadowOf(opened).getResultIntent()));
        // A new details screen is built from the list's copy of row 1, so its button text shows
        // what the list now holds.
        assertEquals("UNSUBSCRIBE", registerButtonOfRow(activity, 1).getText().toString());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.clusterlist));
        // Back from a cluster's events returns to the grid and removes the event list view.
        assertTrue(activity.findViewById(R.id.eventlist) == null);

        // Into that cluster again, the event is still subscribed.
        ServerEvents.row(grid, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("UNSUBSCRIBE", registerButtonOfRow(activity, 1).getText().toString());
    }

    /** Taps row i of the cluster's events and opens the details it starts. */
    private static Button registerButtonOfRow(ClusterListActivity activity, int i) {
        // The started intent is parceled before use, so the details screen gets a copy as it would
        // from the system.
        ServerEvents.row(activity.findViewById(R.id.eventlist), i).performClick();
        Intent details = ServerEvents.parceled(shadowOf(activity).getNextStartedActivityForResult().intent);
        return Robolectric.buildActivity(EventDetailsActivity.class, details).setup().get()
                .findViewById(R.id.button_register);
    }

    /**
     * Only the id and cluster are set, which is all the two presenter tests read.
     */
    private static Event event(int id, String cluster) {
        Event event = new Event();
        event.eventId = id;
        event.cluster = cluster;
        return event;
    }

    @Test
    public void clusterNamesAreTitleCasedBeforeDuplicatesGo() {
        List<List<String>> shown = new ArrayList<>();
        EventClusterPresenterImpl presenter = new EventClusterPresenterImpl(RuntimeEnvironment.getApplication());
        presenter.setView(shown::add);
        // "english_lits" and "English_lits" both become "English lits", and "dance" and "Dance"
        // both become "Dance". Four inputs therefore give two names, in first-seen order.
        presenter.processEvents(Arrays.asList(event(1, "english_lits"), event(2, "dance"),
                event(3, "English_lits"), event(4, "Dance")));
        assertEquals(Arrays.asList("English lits", "Dance"), shown.get(0));
    }

    @Test
    public void clusterFilterKeepsOnlyThatClustersEvents() {
        List<List<Event>> shown = new ArrayList<>();
        EventFilterPresenterImpl presenter = new EventFilterPresenterImpl(RuntimeEnvironment.getApplication());
        presenter.setView(shown::add);
        List<Event> events = Arrays.asList(event(1, "music"), event(2, "dance"), event(3, "music"));
        // "Music" keeps events 1 and 3 in order, while "music" matches nothing, so the filter is
        // expected to compare against the title-cased name.
        presenter.filterEvents(events, "Music");
        presenter.filterEvents(events, "music");
        assertEquals(2, shown.get(0).size());
        assertEquals(3, shown.get(0).get(1).eventId);
        assertTrue(shown.get(1).isEmpty());
    }
}
