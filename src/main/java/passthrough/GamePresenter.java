package passthrough;

import android.support.v4.app.FragmentManager;

/**
 * The pass through game: shown by GameActivity, posts the score when a game ends.
 */
public interface GamePresenter {

    /**
     * Shows the game in the container with the given id.
     */
    void show(FragmentManager fragmentManager, int containerId);

    /**
     * Posts the score of a finished game for the logged in user.
     */
    void postScore(int score, int level);
}
