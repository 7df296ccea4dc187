package org.jaldelia.app.scoreboard;

/**
 * Presenter for the college scoreboard.
 * This class interacts with the CollegeScoreboardActivity.
 *
 * @see #attachView
 * @see #loadScores
 */

public interface CollegeScoreboardPresenter {
  void loadScores();
  /**
   * Passing null detaches the view; results and errors are then dropped.
   */
  void attachView(CollegeScoreboardActivity view);
}
