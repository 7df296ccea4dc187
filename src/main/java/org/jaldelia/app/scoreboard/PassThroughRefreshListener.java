package org.jaldelia.app.scoreboard;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * RefreshListener to reload pass through data.
 * Is given to SwipeRefreshLayout.
 */

final class PassThroughRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final PassThroughScoreboardActivity activity;

  @Override
  public final void onRefresh() {
    // Each pull to refresh starts a new request; nothing here cancels one still in flight.
    activity.presenter.loadScores();
  }

  PassThroughRefreshListener(PassThroughScoreboardActivity activity) {
    this.activity = activity;
  }
}
