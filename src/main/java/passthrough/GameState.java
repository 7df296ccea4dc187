package passthrough;

import android.content.Context;

/**
 * State shared by the parts of the pass through game.
 */
public final class GameState {

    public static Context context;
    /**
     * Grows while a game runs (see ObstacleField.update); a new field resets it to 0.
     */
    public static float speed;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * When the game (re)started; time before it never moves the walls.
     */
    public static long gameTime;

    private GameState() {
    }
}
