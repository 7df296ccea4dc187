/*
 * Shows the treasure hunt leaderboard. onCreate builds the layout with a refresh listener, injects
 * the presenter, attaches this activity as its view and asks for scores. The presenter answers
 * through showScores, which puts a new fragment built from the list into the layout. onDestroy
 * detaches the view again.
 */
package org.jaldelia.app.scoreboard;

import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

/**
 * Shows the treasure hunt leaderboard in a TreasureHuntScoreboardFragment.
 * Pull to refresh reloads the scores.
 */
public class TreasureHuntScoreboardActivity extends LeaderboardActivity
        implements TreasureHuntScoreboardView {

  @Inject
  TreasureHuntScoreboardPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showLayout("Treasure Hunt Leaderboard", new TreasureHuntRefreshListener(this));

    ((JaldeliaApplication) getApplication()).component.injectTreasureHuntScoreboardActivity(this);
    // These calls need the injection above first, because presenter stays null until the component
    // sets it.
    presenter.attachView(this);
    presenter.loadScores();
  }

  @Override
  protected void onDestroy() {
    // Passing null detaches this activity, so the presenter's callbacks see no view and drop late
    // answers.
    presenter.attachView(null);
    super.onDestroy();
  }

  @Override
  public void showScores(List<TreasureHuntScoreboardResponse.TreasureHuntScoreEntry> scores) {
    showScoresFragment(TreasureHuntScoreboardFragment.newInstance(scores));
  }
}
