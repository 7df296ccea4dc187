/*
 * Clicks three images on the treasure hunt home screen and checks that each one starts the hunt,
 * the instructions or the treasure leaderboard.
 */
package org.jaldelia.app.treasurehunt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.festember17.app.R;

import org.jaldelia.app.scoreboard.TreasureHuntScoreboardActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TreasureHomeActivityTest {

    @Test
    public void imagesOpenTheHuntTheInstructionsAndTheLeaderboard() {
        TreasureHomeActivity home = Robolectric.buildActivity(TreasureHomeActivity.class).setup().get();

        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent.
        home.findViewById(R.id.imageView2).performClick();
        assertEquals(TreasureHuntActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.imageView8).performClick();
        assertEquals(TreasureInstructionActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.imageView4).performClick();
        assertEquals(TreasureHuntScoreboardActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
