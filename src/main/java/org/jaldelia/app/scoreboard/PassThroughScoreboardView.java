package org.jaldelia.app.scoreboard;

import java.util.List;

/**
 * The interface between the activity and it's presenter.
 * Called by the presenter to update the fragment.
 */

public interface PassThroughScoreboardView {
  /**
   * Shows a error message
   *
   * @param message message to be displayed
   */
  void showError(String message);

  /**
   * Loads the score in the fragments
   *
   * @param scores scores to be displayed
   */
  void showScores(List<PassThroughScoreboardResponse.PassThroughScoreEntry> scores);
}
