/*
 * Drives the splash screen under Robolectric against the server that StubServerRule starts. It
 * checks that the splash is the launcher entry and shows its images, that the timer sends a
 * signed-out user to LoginActivity, and that a tap sends a signed-in user to MainActivity with the
 * stored event list. The splash's timer and network calls run on real threads, so awaitStarted
 * sleeps and idles the main looper in turns until an intent is started or time runs out. Tests
 * that need a signed-in user call StubServerRule.signIn before launch, so the preferences are
 * written before the activity is built.
 */
package org.jaldelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.festember17.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jaldelia.app.database.EventDatabase;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.login.LoginActivity;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The rule gives each test a fresh server and restores JaldeliaUtils.baseUrl afterwards, so
     * the test that points baseUrl elsewhere does not leak that change into later tests.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The same application instance backs the launcher lookup and every EventDatabase opened here,
     * so the tests read the data the activity wrote.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Idles the main thread while real time passes, until the activity starts another one. */
    public static Intent awaitStarted(Activity activity, long millis) throws InterruptedException {
        // The deadline is in wall-clock time because the work being waited on runs on other
        // threads, not on the paused main looper.
        long deadline = System.currentTimeMillis() + millis;
        Intent next = null;
        // The loop returns null if nothing starts before the deadline; the tap-twice test relies
        // on that null.
        while (next == null && System.currentTimeMillis() < deadline) {
            // Sleeping gives the background threads time to post their results before the looper
            // is idled.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so a later call sees only activities
            // started after this one.
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private SplashActivity launch() {
        // This is the intent the package manager resolves for the app's launcher entry, so
        // launching with it starts the app the way the launcher does.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void appStartsAtItsLauncherAndShowsTheSplash() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This fails if any activity other than SplashActivity resolves as the launcher.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = launch();
        assertNotNull(splash.findViewById(R.id.layoutRoot));
        // The splash picture must be a bitmap and the logo an animated vector, so the layout has
        // to keep those drawable types.
        assertTrue(((ImageView) splash.findViewById(R.id.image_view_splash)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) splash.findViewById(R.id.image_view_festember_logo)).getDrawable()
                instanceof AnimatedVectorDrawable);
    }

    @Test
    public void loggedOutUserLandsOnLoginAfterTheDelay() throws Exception {
        SplashActivity splash = launch();
        // 6000 ms of real time gives the splash's delay room to run out before the check.
        Intent next = awaitStarted(splash, 6000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // the timer's thread finishes the splash just after it starts the next screen
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) Thread.sleep(20);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInUserTapsThroughToHomeWithTheEventsOnce() throws Exception {
        // Registering and logging in over HTTP stores a token that the server accepts, so the
        // event fetch after the tap succeeds.
        StubServerRule.signIn(server.registerAndLogin("ravi"));
        SplashActivity splash = launch();
        // The tap moves on without waiting out the timer; 10 s then leaves time for the event
        // fetch.
        splash.findViewById(R.id.layoutRoot).performClick();
        Intent home = awaitStarted(splash, 10000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        List<Event> shown = home.getParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey);
        // blockingFirst reads the events the splash saved. Equal sizes show that the intent
        // carries the whole stored list, and more than one event rules out a trivial match.
        List<Event> stored = new EventDatabase(app).getEvents().blockingFirst();
        assertTrue(shown.size() > 1);
        assertEquals(stored.size(), shown.size());
        // neither another tap nor the timer opens the home screen again
        splash.findViewById(R.id.layoutRoot).performClick();
        // Only a null from a full 3.5 s wait shows that nothing was started a second time.
        assertNull(awaitStarted(splash, 3500));
    }

    @Test
    public void withoutNetworkTheStoredEventsAreShown() throws Exception {
        // The signed-in values are made up, because this test never reaches the server.
        StubServerRule.signIn(new StubServerRule.User(7, "token", "mira", "mira@example.com", "secret"));
        Event event = new Event();
        event.eventId = 1;
        event.name = "quiz";
        event.venue = "hall";
        event.cluster = "lits";
        event.lastUpdateTime = "1";
        // blockingSubscribe waits for the insert to finish, so the event is stored before the
        // splash reads the database.
        new EventDatabase(app).insertEvents(Arrays.asList(event)).blockingSubscribe();
        // The rule restores baseUrl after the test. Until then, event fetches go to a local port
        // with no server, so the stored row is the only source of events.
        JaldeliaUtils.baseUrl = "http://127.0.0.1:1";
        SplashActivity splash = launch();
        splash.findViewById(R.id.layoutRoot).performClick();
        Intent home = awaitStarted(splash, 10000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        ArrayList<Event> shown = home.getParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey);
        assertEquals(1, shown.size());
        // The stored name "quiz" is expected to reach the home screen title-cased as "Quiz".
        assertEquals("Quiz", shown.get(0).name);
    }
}
