/*
 * Tests MainActivity's home screen, which HomeFragment draws as a TrailView holding eight tiles
 * from Tile.Recycler. The tests drive it with raw touch events at tile coordinates, not view
 * clicks. startHome opens it as the splash does, with an empty event list; tap sends down and up
 * at a tile and returns the intent the activity then starts. The tests cover layout and colours,
 * each tile's section, pause and resume, the refreshed event list passed on, and the slash
 * gesture, whose split animation must run frame by frame before the section opens.
 */
package org.jaldelia.app.home;

import static org.jaldelia.app.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.jaldelia.app.MainActivity;
import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.events.ClusterListActivity;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.feedback.FeedbackActivity;
import org.jaldelia.app.games.GameHomeActivity;
import org.jaldelia.app.maps.MapsActivity;
import org.jaldelia.app.profile.ProfileActivity;
import org.jaldelia.app.schedule.ScheduleActivity;
import org.jaldelia.app.scoreboard.CollegeScoreboardActivity;
import org.jaldelia.app.upcoming.UpcomingEventsActivity;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private TrailView view;

    /** Opens the home screen as SplashActivity does: with the event list and no "login" extra. */
    private void startHome() {
        // The list starts empty, so the later arrival of nine events can only come from the
        // refresh.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey, new ArrayList<Event>());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        findHomeView();
    }

    private void findHomeView() {
        // The fragment is found by its class-name tag. After a resume a fresh fragment replaces
        // the old one, so this lookup has to run again.
        view = (TrailView) activity.getSupportFragmentManager()
                .findFragmentByTag(HomeFragment.class.getName()).getView();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event times are the same, and the meta state is 0; the event goes straight to
        // the view, bypassing the activity.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private Tile tile(int index) {
        // Tile.Recycler holds the tiles in label order, so indexes here match the arrays in the
        // tests.
        return Tile.Recycler.getButtons().get(index);
    }

    private Intent tap(int index) {
        Tile tile = tile(index);
        float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getTop() + tile.getWidth() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // Each returned intent is consumed, so a tap that starts nothing returns null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsEightLabelledTilesUnderTheBanner() {
        startHome();
        // Each tile holds its own placeholder art (a disc of its own colour), in two columns of four.
        int[] colours = {0xFFE53935, 0xFF8E24AA, 0xFF1E88E5, 0xFF00897B, 0xFF7CB342, 0xFFFDD835, 0xFFFB8C00, 0xFF6D4C41};
        String[] labels = {"Upcoming", "Events", "Scoreboard", "Schedule", "Profile", "Map", "Games", "Feedback"};
        assertEquals(8, Tile.Recycler.getButtons().size());
        for (int i = 0; i < 8; i++) {
            Tile tile = tile(i);
            assertEquals(labels[i], tile.getLabel());
            // tile.getLeft() * 2 / width is 0 for the left half and 1 for the right; for a width
            // of 480, a left of 250 gives 1. So the first four tiles fill the left column.
            assertEquals(i < 4 ? 0 : 1, (int) (tile.getLeft() * 2 / view.getWidth()));
            // The centre pixel of the tile's scaled bitmap must match its ARGB value.
            assertEquals(colours[i], tile.getScaled().getPixel((int) tile.getWidth() / 2, (int) tile.getHeight() / 2));
        }
        // Tile 1 sits below tile 0, so the order runs down the first column before the second.
        assertTrue(tile(1).getTop() > tile(0).getTop() + tile(0).getHeight());
        // A frame shows the banner across the top over the background.
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        // y = 30 falls in the banner, and five pixels above the bottom falls in the background.
        assertEquals(0xFFBF360C, frame.getPixel(view.getWidth() / 2, 30));
        assertEquals(0xFFFFF3E0, frame.getPixel(view.getWidth() / 2, view.getHeight() - 5));
    }

    @Test
    public void tappingEachTileOpensItsSection() {
        startHome();
        // The festival start date has passed, so the feedback tile opens FeedbackActivity.
        Class<?>[] sections = {UpcomingEventsActivity.class, ClusterListActivity.class,
                CollegeScoreboardActivity.class, ScheduleActivity.class, ProfileActivity.class,
                MapsActivity.class, GameHomeActivity.class, FeedbackActivity.class};
        // getNextStartedActivity consumes each start, so each tap is checked only against its own
        // section.
        for (int i = 0; i < 8; i++) {
            Intent started = tap(i);
            assertNotNull("tile " + i, started);
            assertEquals(sections[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void tilesWorkAgainAfterPauseAndResume() {
        startHome();
        // onPause swaps the home fragment for a blank one; onResume brings a fresh home back.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        findHomeView();
        assertEquals(CollegeScoreboardActivity.class.getName(), tap(2).getComponent().getClassName());
    }

    @Test
    public void sectionsReceiveTheRefreshedEventList() {
        startHome();
        // onResume refreshes the list from the server; the tiles then hand on its 9 events.
        waitFor(() -> tap(3).getParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey).size() == 9);
        assertEquals(9, tap(0).getParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey).size());
        assertEquals(9, tap(1).getParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey).size());
    }

    @Test
    public void slashingThroughATileOpensItAfterTheSplit() throws Exception {
        startHome();
        Tile tile = tile(2);
        float y = tile.getTop() + tile.getWidth() / 2f;
        // The drag starts 20 px left of the tile and ends 40 px past its right edge at one height,
        // so it crosses the whole tile.
        touch(MotionEvent.ACTION_DOWN, tile.getLeft() - 20, y);
        touch(MotionEvent.ACTION_MOVE, tile.getLeft() + tile.getWidth() + 40, y);
        touch(MotionEvent.ACTION_UP, tile.getLeft() + tile.getWidth() + 40, y);
        // A slash does not open the section at once: the tile splits and its halves fly apart.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888));
        Intent started = null;
        int frames = 0;
        long deadline = System.currentTimeMillis() + 10000;
        // Each pass idles the looper and draws one frame, and the split advances frame by frame
        // until the section is started.
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            view.draw(canvas); // one frame
            frames++;
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(started);
        // The halves turn by 2.1 degrees a frame until they pass 130.
        assertTrue(frames > 60);
        assertEquals(CollegeScoreboardActivity.class.getName(), started.getComponent().getClassName());
    }
}
