/*
 * Plays a full game. A user is registered and signed in, shadow accelerometer and magnetometer
 * sensors are installed, and GameActivity is built. Frames run by idling the main looper 16 ms per
 * frame, and the player is steered by feeding readings through tilt(). The test waits in real time
 * for falling walls to give one point, then places a wall across the player to end the game.
 * Finally it waits for the server to record the high score and checks the pass-through leaderboard
 * row.
 */
package passthrough;

import static org.jaldelia.app.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.festember17.app.R;

import java.time.Duration;

import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.scoreboard.PassThroughScoreboardActivity;
import org.jaldelia.app.scoreboard.ScoreboardTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class PassThroughGameTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private static void frames(int count) {
        // Advances the looper clock 16 ms per frame, so callbacks posted for that span run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
    }

    /** Feeds one accelerometer and one magnetometer reading. */
    private static void tilt(ShadowSensorManager sensors, Sensor accelerometer, Sensor magnetometer,
                             float x, float y, float z) {
        // The magnetometer reading is fixed, so only the accelerometer vector changes between
        // calls.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {x, y, z}).setTimestamp(1).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[] {0, 20, -40}).setTimestamp(1).build());
    }

    /** A single wall row with its gap from gapLeft, 250 wide, and its top at top. */
    private static void oneRow(GameFragment game, int gapLeft, int top) {
        game.field.rows.clear();
        game.field.rows.add(new Obstacle(75, Color.BLACK, gapLeft, top, 250));
    }

    @Test
    public void tiltedGameScoresEndsOnAWallAndPostsItsScore() throws Exception {
        StubServerRule.User user = server.registerAndLogin("asha");
        StubServerRule.signIn(user);
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);

        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        long started = System.currentTimeMillis();
        // The activity sets GameState from its view, which is 470 pixels high on the test display.
        assertEquals(470, GameState.screenHeight);
        GameFragment game = (GameFragment) controller.get().presenter;
        TextView score = controller.get().findViewById(R.id.gameScore);

        // Held flat: the player stays in the middle; tilted right: it moves right.
        tilt(sensors, accelerometer, magnetometer, 0, 0, 9.81f);
        frames(2);
        int middle = game.player.bounds.centerX();
        // Held flat, the player's centre stays within 1 pixel of the screen's middle.
        assertEquals(GameState.screenWidth / 2, middle, 1);
        // An x of -3 with z of 9.3 must move the player more than 50 pixels right within two
        // frames.
        tilt(sensors, accelerometer, magnetometer, -3f, 0, 9.3f);
        frames(2);
        int right = game.player.bounds.centerX();
        assertTrue(right > middle + 50);

        // Held flat again in the middle, which every gap holds: the walls fall by themselves, a frame
        // every 16 ms of the wall clock that ObstacleField reads, and within 10 s of the start
        // (about 7 s at 320x470) one is passed and scores one point, once.
        tilt(sensors, accelerometer, magnetometer, 0, 0, 9.81f);
        // Each pass sleeps until the next 16 ms boundary of the wall clock before running a frame,
        // keeping looper time and the clock ObstacleField reads in step. The loop stops at the
        // first point or 10 s after the activity started.
        for (long tick = System.currentTimeMillis(); GameScene.score == 0 && tick < started + 10000; tick += 16) {
            Thread.sleep(Math.max(0, tick + 16 - System.currentTimeMillis()));
            frames(1);
        }
        // The player was held in the middle, so no wall ended the game before it scored.
        assertFalse(game.over);
        assertEquals(1, GameScene.score);
        // Three more frames check that the passed wall is not counted again.
        frames(3);
        assertEquals(1, GameScene.score);
        assertEquals("1", score.getText().toString());

        // A wall across the player ends the game and posts the score.
        oneRow(game, GameState.screenWidth, game.player.bounds.top);
        frames(2);
        assertTrue(game.over);
        assertEquals("Game over\nScore: 1", score.getText().toString());
        // The score is posted asynchronously, so the test waits until the server has a high score
        // for this user.
        waitFor(() -> server.server().highScore(user.id, "pass_through") != null);
        assertEquals(1, (int) server.server().highScore(user.id, "pass_through"));

        // The leaderboard reads the same server, so the posted score appears as the top row.
        PassThroughScoreboardActivity board = Robolectric.buildActivity(PassThroughScoreboardActivity.class).setup().get();
        waitFor(() -> !ScoreboardTest.rows(board).isEmpty());
        assertEquals("1 asha Fullname 1", ScoreboardTest.rows(board).get(0));
    }
}
