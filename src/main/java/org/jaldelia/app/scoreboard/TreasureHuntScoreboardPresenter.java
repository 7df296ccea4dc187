package org.jaldelia.app.scoreboard;

/**
 * Presenter for the TreasureHuntScoreboard.
 * This class interacts with the TreasureHuntScoreboardActivity.
 *
 * @see #attachView
 * @see #loadScores
 */

public interface TreasureHuntScoreboardPresenter {
  void loadScores();
  /**
   * Passing null detaches the view, so later results have nowhere to go.
   */
  void attachView(TreasureHuntScoreboardView view);
}
