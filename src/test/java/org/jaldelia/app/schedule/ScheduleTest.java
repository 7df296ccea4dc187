/*
 * Exercises ScheduleActivity under Robolectric with a fresh server rule per test. open() starts
 * the activity with an event list in the intent and fills a Menu through onCreateOptionsMenu.
 * page(), rows() and names() then switch the ViewPager to a day, run the main looper and read the
 * rows of that day's ScheduleFragment. The tests check the tabs, cluster filtering, a refresh from
 * the server, and that a subscription returned from EventDetailsActivity survives reopening and
 * refiltering. The last three tests drive DayEventsPresenterImpl and ScheduleAdapter directly with
 * events built by event().
 */
package org.jaldelia.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.festember17.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jaldelia.app.StubServerRule;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * The refresh and subscription tests reach this server over HTTP, and the refresh test stops
     * it partway to make the second reload fail.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Set by open(), which every test that uses page(), rows() or names() must call first.
     */
    private ActivityController<ScheduleActivity> controller;
    private ScheduleActivity activity;
    /**
     * Filled by onCreateOptionsMenu: item 1 holds the cluster submenu, whose item 0 is "All", and
     * the refresh button is found by id.
     */
    private Menu menu;

    /** Opens the schedule as tile 3 does, with the given events. */
    private void open(List<Event> events) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class)
                .putParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey, new ArrayList<>(events));
        controller = Robolectric.buildActivity(ScheduleActivity.class, intent).setup();
        activity = controller.get();
        // A PopupMenu supplies an empty Menu that the activity fills, so the tests can take real
        // MenuItems from it and pass them to onOptionsItemSelected.
        menu = new PopupMenu(activity, activity.tabLayout).getMenu();
        activity.onCreateOptionsMenu(menu);
    }

    /** The shown page of a day; ViewPager builds the pages next to the current one. */
    private ScheduleFragment page(int day) {
        activity.viewPager.setCurrentItem(day);
        // Idling the main looper commits pending fragment work and layout, so the day's page has a
        // view before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes every fragment in the manager is a ScheduleFragment; any other kind
        // would throw ClassCastException.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            ScheduleFragment page = (ScheduleFragment) fragment;
            // A fragment for a day can sit in the manager without a view, so only one whose view
            // exists is returned.
            if (page.selectedDay == day && page.getView() != null) return page;
        }
        throw new AssertionError("no page " + day);
    }

    private RecyclerView rows(int day) {
        return page(day).getView().findViewById(R.id.scheduleRecyclerView);
    }

    private List<String> names(int day) {
        RecyclerView list = rows(day);
        List<String> names = new ArrayList<>();
        // Counts adapter items rather than laid-out children, and takes each position's view from
        // ServerEvents.row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) ServerEvents.row(list, i).findViewById(R.id.schedule_event)).getText().toString());
        }
        return names;
    }

    private boolean emptyTextShown(int day) {
        return page(day).getView().findViewById(R.id.emptyText).getVisibility() == View.VISIBLE;
    }

    @Test
    public void oneTabPerDayListsThatDaysEvents() {
        open(ServerEvents.load());
        TabLayout tabs = activity.tabLayout;
        assertEquals(4, tabs.getTabCount());
        assertEquals("Day 0", tabs.getTabAt(0).getText().toString());
        // On open, tab 1 is selected, not tab 0.
        assertEquals(1, tabs.getSelectedTabPosition());

        // Day 1 is 2017-09-22: the photo walk at 07:00 before the solo dance at 15:00.
        assertEquals(Arrays.asList("Photo walk", "Solo dance"), names(1));
        View row = ServerEvents.row(rows(1), 0);
        assertEquals("Main gate", ((TextView) row.findViewById(R.id.schedule_venue)).getText().toString());
        assertEquals("Photography", ((TextView) row.findViewById(R.id.schedule_cluster)).getText().toString());
        assertEquals("07:00", ((TextView) row.findViewById(R.id.schedule_time)).getText().toString());
        assertEquals(Arrays.asList("Sound engineering", "Pro night"), names(3));
        // A day with events keeps the empty-list text hidden.
        assertFalse(emptyTextShown(3));
    }

    @Test
    public void clusterMenuFiltersEveryTabAndAllUndoesIt() {
        open(ServerEvents.load());
        Menu clusters = menu.getItem(1).getSubMenu();
        assertEquals("All", clusters.getItem(0).getTitle().toString());
        assertEquals("Photography", clusters.getItem(3).getTitle().toString());

        // Picking Photography filters every tab at once: day 1 keeps only the photo walk, day 0
        // falls back to its empty text, and day 3 has no rows.
        activity.onOptionsItemSelected(clusters.getItem(3));
        assertEquals(Arrays.asList("Photo walk"), names(1));
        assertTrue(emptyTextShown(0));
        assertTrue(names(3).isEmpty());

        // "All" clears the filter, so day 0 shows both of its events again.
        activity.onOptionsItemSelected(clusters.getItem(0));
        assertEquals(Arrays.asList("Group dance", "Battle of bands"), names(0));
    }

    @Test
    public void refreshReloadsFromTheServerOrShowsTheFailure() {
        // Opening with an empty list makes day 1 start empty, so the rows seen after refresh can
        // only come from the server.
        open(new ArrayList<>());
        assertTrue(names(1).isEmpty());

        activity.onOptionsItemSelected(menu.findItem(R.id.refresh_button));
        // A refresh shows a progress dialog that stays up until the reload ends, so the test waits
        // for it to close.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        StubServerRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("Photo walk", "Solo dance"), names(1));

        server.server().stop();
        activity.onOptionsItemSelected(menu.findItem(R.id.refresh_button));
        StubServerRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With the server stopped, the failure toast carries the connection error, which names the
        // local host the test checks for.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }

    @Test
    public void aSubscriptionMadeInDetailsShowsWhenTheEventIsOpenedAgain() {
        open(ServerEvents.load());
        ServerEvents.row(rows(1), 0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EventDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The schedule is paused and stopped as it would be while the details screen covers it.
        controller.pause().stop();

        EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class, ServerEvents.parceled(opened)).setup().get();
        details.findViewById(R.id.button_register).performClick();
        // Registering is asynchronous; the wait ends once the details screen has set its result
        // intent.
        StubServerRule.waitFor(() -> shadowOf(details).getResultIntent() != null);

        // Back: the result arrives before onResume.
        controller.restart();
        // The result is delivered between restart and resume. It is passed through
        // ServerEvents.parceled, as the intent that opened the details screen was.
        shadowOf(activity).receiveResult(opened, shadowOf(details).getResultCode(), ServerEvents.parceled(shadowOf(details).getResultIntent()));
        controller.resume();
        assertTrue(reopenPhotoWalk().subscribed);
        // Tabs rebuilt from the activity's list, as any later filter does, keep the change too.
        activity.onOptionsItemSelected(menu.getItem(1).getSubMenu().getItem(0));
        assertTrue(reopenPhotoWalk().subscribed);
    }

    /**
     * Clicks the first row of day 1 and returns the Event that the new details intent carries. The
     * id check pins it to the photo walk, id 5.
     */
    private Event reopenPhotoWalk() {
        ServerEvents.row(rows(1), 0).performClick();
        Event reopened = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra("EVENT ID");
        assertEquals(5, reopened.eventId);
        return reopened;
    }

    /**
     * Sets only the id, date and start time; every other Event field keeps its default.
     */
    private static Event event(int id, String date, String start) {
        Event event = new Event();
        event.eventId = id;
        event.date = date;
        event.startTime = start;
        return event;
    }

    @Test
    public void dayFilterKeepsOnlyThatDate() {
        List<List<Event>> shown = new ArrayList<>();
        DayEventsPresenterImpl presenter = new DayEventsPresenterImpl(RuntimeEnvironment.getApplication());
        // Each list the presenter delivers is appended to shown, so shown.get(0) is the first
        // delivery.
        presenter.attachView(shown::add);
        // In the ordering test day 0 is 2017-09-21, so day 2 is 2017-09-23. The event with a null
        // date is dropped without an error.
        presenter.loadEventsForDay(Arrays.asList(event(1, "2017-09-23", "10:00:00"),
                event(2, "2017-09-24", "10:00:00"), event(3, null, "10:00:00")), 2);
        assertEquals(1, shown.get(0).size());
        assertEquals(1, shown.get(0).get(0).eventId);
    }

    @Test
    public void anEventWithoutADateIsADayRowWithItsTime() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // A null date still gets a row: it shows the start time and has no schedule_event view.
        list.setAdapter(new ScheduleAdapter(Arrays.asList(event(3, null, "10:00:00")), event -> { }, 0));
        View row = ServerEvents.row(list, 0);
        assertEquals("10:00:00", ((TextView) row.findViewById(R.id.schedule_time)).getText().toString());
        assertNull(row.findViewById(R.id.schedule_event));
    }

    @Test
    public void aDaysEventsAreOrderedByStartTime() {
        List<List<Event>> shown = new ArrayList<>();
        DayEventsPresenterImpl presenter = new DayEventsPresenterImpl(RuntimeEnvironment.getApplication());
        presenter.attachView(shown::add);
        // Given in the order 18:00, 09:30, 10:00, the events come out as ids 2, 3, 1.
        presenter.loadEventsForDay(Arrays.asList(event(1, "2017-09-21", "18:00:00"),
                event(2, "2017-09-21", "09:30:00"), event(3, "2017-09-21", "10:00:00")), 0);
        assertEquals(2, shown.get(0).get(0).eventId);
        assertEquals(3, shown.get(0).get(1).eventId);
        assertEquals(1, shown.get(0).get(2).eventId);
    }
}
