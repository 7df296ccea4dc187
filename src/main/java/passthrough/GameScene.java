/*
 * Resets the shared static score and seeds the entity list with a background.
 */
package passthrough;

import java.util.ArrayList;

public final class GameScene {

    ArrayList<GameEntity> entities = new ArrayList<>();
    public static int score;

    public GameScene() {
        score = 0;
        Background background = new Background();
        entities.add(background);
    }
}
