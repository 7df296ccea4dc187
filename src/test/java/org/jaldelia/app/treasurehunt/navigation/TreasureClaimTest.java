/*
 * Each test registers and signs in a user, grants the camera permission, and opens
 * TreasureHuntActivity. It waits until the presenter's static treasure list holds four treasures,
 * then switches to the CameraFragment AR view. tapTreasure1From feeds a fix due south of treasure
 * 1 and taps where the radar placed it. From 20 m the claim succeeds: the treasure leaves the
 * list, the server records the find, and the leaderboard shows it. From 50 m the claim is refused
 * with a toast and no claiming dialog stays up.
 */
package org.jaldelia.app.treasurehunt.navigation;

import static org.jaldelia.app.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.festember17.app.R;

import java.util.Collections;

import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.scoreboard.ScoreboardTest;
import org.jaldelia.app.scoreboard.TreasureHuntScoreboardActivity;
import org.jaldelia.app.treasurehunt.TreasureHuntActivity;
import org.jaldelia.app.treasurehunt.model.Treasure;
import org.jaldelia.app.treasurehunt.presenter.TreasureHuntPresenterImpl;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The hunt against the stand-in server: treasures load, a fix is fed through the activity's
 * LocationListener (there are no Play services here), and treasures are tapped in the AR view.
 * Treasure 1 of the server's seed lies at 10.7584, 78.8136.
 */
@RunWith(RobolectricTestRunner.class)
public class TreasureClaimTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private StubServerRule.User user;
    private TreasureHuntActivity hunt;
    private CameraFragment ar;

    @Before
    public void openTheArView() throws Exception {
        user = server.registerAndLogin("hunter");
        StubServerRule.signIn(user);
        // The permission is granted before the activity is created, so the AR view opened later
        // finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        hunt = Robolectric.buildActivity(TreasureHuntActivity.class).setup().get();
        // The treasures load asynchronously into a static list, and the test needs all four before
        // opening the AR view.
        waitFor(() -> TreasureHuntPresenterImpl.getTreasures().size() == 4);
        hunt.findViewById(R.id.buttonStartAR).performClick();
        // Idling commits the fragment transaction, so findFragmentById returns the AR fragment.
        shadowOf(Looper.getMainLooper()).idle();
        ar = (CameraFragment) hunt.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void treasureWithin30mIsClaimedAndReachesTheLeaderboard() throws Exception {
        tapTreasure1From(10.75822);   // 20 m south of it

        // A successful claim removes treasure 1 from the presenter's list, and the server's found
        // set for this user is exactly {1}.
        waitFor(() -> !TreasureHuntPresenterImpl.getTreasures().stream().anyMatch(t -> t.id == 1));
        assertEquals(Collections.singleton(1), server.server().treasuresFound(user.id));
        assertEquals("Treasure found", ShadowToast.getTextOfLatestToast());
        // The claiming dialog is closed once the claim ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        hunt.findViewById(R.id.buttonLeaderBoard).performClick();
        // The leaderboard is built from the intent the hunt started, not from a fresh one.
        TreasureHuntScoreboardActivity board = Robolectric.buildActivity(TreasureHuntScoreboardActivity.class,
                shadowOf(hunt).getNextStartedActivity()).setup().get();
        // One find gives the hunter rank 1 with score 1.
        waitFor(() -> ScoreboardTest.rows(board).contains("1 hunter 1"));
    }

    @Test
    public void treasureFartherThan30mIsRefused() {
        tapTreasure1From(10.75795);   // 50 m south of it

        assertEquals("You need to get closer to the treasure", ShadowToast.getTextOfLatestToast());
        Dialog claiming = ShadowDialog.getLatestDialog();
        // Refusal either never shows the claiming dialog or closes it.
        assertTrue(claiming == null || !claiming.isShowing());
    }

    /** Facing north from the given latitude, taps treasure 1 where the radar draws it. */
    private void tapTreasure1From(double latitude) {
        Location fix = new Location("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(78.8136);
        hunt.onLocationChanged(fix);
        // Treasure 1 must be the first visible treasure for this fix, or the tap would hit the
        // wrong target.
        Treasure treasure = ar.radarView.visibleTreasures.get(0);
        assertEquals(1, treasure.id);
        View touchSurface = ar.getView().findViewById(R.id.touchSurface);
        // The tap lands 10 px right of and below the point where the radar placed the treasure.
        float x = (float) treasure.x + 10, y = (float) treasure.y + 10;
        long now = SystemClock.uptimeMillis();
        // A down followed 50 ms later by an up at the same point makes a tap on the touch surface.
        touchSurface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        touchSurface.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
