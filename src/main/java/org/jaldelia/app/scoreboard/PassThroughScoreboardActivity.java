/*
 * Shows the pass through leaderboard. onCreate builds the layout with a refresh listener, injects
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
 * Shows the top 10 of the pass through game in a PassThroughScoreboardFragment.
 * Pull to refresh reloads the scores.
 */
public class PassThroughScoreboardActivity extends LeaderboardActivity
        implements PassThroughScoreboardView {

  @Inject
  PassThroughScoreboardPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showLayout("Pass Through Leaderboard", new PassThroughRefreshListener(this));

    ((JaldeliaApplication) getApplication()).component.injectPassThroughScoreboardActivity(this);
    // These calls need the injection above first, because presenter stays null until the component
    // sets it.
    presenter.attachView(this);
    presenter.loadScores();
  }

  @Override
  protected void onDestroy() {
    // Passing null detaches this activity, so the presenter no longer refers to a destroyed
    // screen.
    presenter.attachView(null);
    super.onDestroy();
  }

  @Override
  public void showScores(List<PassThroughScoreboardResponse.PassThroughScoreEntry> scores) {
    showScoresFragment(PassThroughScoreboardFragment.newInstance(scores));
  }
}
