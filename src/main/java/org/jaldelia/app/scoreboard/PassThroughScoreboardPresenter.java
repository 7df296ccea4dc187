package org.jaldelia.app.scoreboard;

/**
 * Presenter for each PassThroughScoreboard.
 * This class interacts with the PassThroughScoreBoardActivity.
 *
 * @see #attachView
 * @see #loadScores
 */

public interface PassThroughScoreboardPresenter {
  void loadScores();
  /**
   * Passing null detaches the view; the consumers then drop results instead of showing them.
   */
  void attachView(PassThroughScoreboardView view);
}
