package passthrough;

import android.support.v4.app.FragmentManager;

/**
 * The pass through game, shown by GameActivity.
 */
public interface GamePresenter {

    /**
     * Shows the game in the container with the given id.
     */
    void show(FragmentManager fragmentManager, int containerId);
}
