package org.jaldelia.app.scoreboard;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * RefreshListener to reload treasure hunt scores.
 * Is given to SwipeRefreshLayout.
 */

final class TreasureHuntRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final TreasureHuntScoreboardActivity activity;

  @Override
  public final void onRefresh() {
    // Each pull to refresh starts a new request; nothing here cancels one still in flight.
    activity.presenter.loadScores();
  }

  TreasureHuntRefreshListener(TreasureHuntScoreboardActivity activity) {
    this.activity = activity;
  }
}
