package org.jaldelia.app.scoreboard;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.festember17.app.R;

/**
 * A leaderboard screen: the scores' fragment under a pull to refresh, errors as toasts.
 * PassThroughScoreboardActivity and TreasureHuntScoreboardActivity each load their own board.
 */
abstract class LeaderboardActivity extends android.support.v7.app.AppCompatActivity {

  private SwipeRefreshLayout refreshLayout;

  /**
   * Shows the layout under the title, refreshing until the first scores or error arrive; a pull
   * calls the listener.
   */
  final void showLayout(String title, SwipeRefreshLayout.OnRefreshListener listener) {
    setContentView(R.layout.activity_scoreboard);
    getSupportActionBar().setTitle(title);
    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
    refreshLayout.setOnRefreshListener(listener);
    refreshLayout.setRefreshing(true);
  }

  public void showError(String message) {
    refreshLayout.setRefreshing(false);
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Shows the fragment holding the loaded scores.
   */
  final void showScoresFragment(Fragment scores) {
    refreshLayout.setRefreshing(false);
    getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.scoreboardLayout, scores)
            .commitAllowingStateLoss();
  }
}
