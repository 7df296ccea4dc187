/*
 * Checks that each of GameHomeActivity's three buttons starts its own activity: the game, its
 * scoreboard and the treasure hunt. The two arrays pair by index, and getNextStartedActivity
 * consumes each intent, so every click is checked only against the start it caused.
 */
package org.jaldelia.app.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.festember17.app.R;

import org.jaldelia.app.scoreboard.PassThroughScoreboardActivity;
import org.jaldelia.app.treasurehunt.TreasureHomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import passthrough.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class GameHomeActivityTest {

    @Test
    public void gamesScreenOpensTheGameItsLeaderboardAndTheTreasureHunt() {
        GameHomeActivity activity = Robolectric.buildActivity(GameHomeActivity.class).setup().get();
        int[] buttons = {R.id.passThrough, R.id.passThroughLeaderboard, R.id.treasureHunt};
        Class<?>[] targets = {GameActivity.class, PassThroughScoreboardActivity.class, TreasureHomeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(targets[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
