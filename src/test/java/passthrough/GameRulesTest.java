/*
 * Sets the static GameState to a 1000x2000 screen and puts a 75-pixel player centred at 500,500.
 * It checks ObstacleField.hitsPlayer for a single wall row at several gap positions, and checks
 * GameFragment.collect for the three power-up kinds.
 */
package passthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    private Player player;
    private ObstacleField field;

    @Before
    public void setUp() {
        // GameState is static, so each test sets the context and screen size before building the
        // player and the field.
        GameState.context = RuntimeEnvironment.getApplication();
        GameState.screenWidth = 1000;
        GameState.screenHeight = 2000;
        player = new Player(new Rect(0, 0, 75, 75));
        player.moveTo(new Point(500, 500)); // bounds 463..537 both ways
        field = new ObstacleField();
    }

    private boolean hitsWithGapAt(int gapLeft) {
        // The field is emptied each time, so only this one row is tested.
        field.rows.clear();
        field.rows.add(new Obstacle(75, Color.BLACK, gapLeft, 450, 250));
        return field.hitsPlayer(player);
    }

    @Test
    public void aWallHitsOnlyWhenItOverlapsThePlayer() {
        assertFalse(hitsWithGapAt(400));  // inside the gap
        // Since the right wall starts at gapLeft plus 250, a gap at 287 puts it at 537, the
        // player's right edge, and 286 moves it to 536.
        assertFalse(hitsWithGapAt(463));  // left wall ends on the player's edge
        assertTrue(hitsWithGapAt(464));   // left wall reaches into the player
        assertFalse(hitsWithGapAt(287));  // right wall starts on the player's edge
        assertTrue(hitsWithGapAt(286));   // right wall reaches into the player
        // A gap at 0 leaves the right wall from 250 across the whole player.
        assertTrue(hitsWithGapAt(0));
    }

    @Test
    public void powerUpsAddPointsSlowTheWallsOrLetTheFingerSteer() {
        GameFragment game = new GameFragment(RuntimeEnvironment.getApplication());
        // GameScene.score is static, so the test sets a known start value.
        GameScene.score = 3;
        game.collect(new PowerUp(2, 0, 0), 1000);
        // Kind 2 adds 5 points: 3 becomes 8, and the mode and touch steering are unchanged.
        assertEquals(8, GameScene.score);
        assertEquals(0, game.gameMode);
        assertFalse(game.touchMode);

        game.collect(new PowerUp(1, 0, 0), 1000);
        // Kind 1 switches gameMode to 1 without enabling touch steering.
        assertEquals(1, game.gameMode);
        assertFalse(game.touchMode);
        game.collect(new PowerUp(0, 0, 0), 2000);
        assertTrue(game.touchMode);
        // Kind 0 collected at time 2000 enables touch steering until 7000, a 5000 ms effect, and
        // adds no points.
        assertEquals(7000, game.effectEnd);
        assertEquals(8, GameScene.score);
    }
}
