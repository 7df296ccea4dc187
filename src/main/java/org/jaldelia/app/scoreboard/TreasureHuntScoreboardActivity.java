package org.jaldelia.app.scoreboard;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.festember17.app.R;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

/**
 * Shows the treasure hunt leaderboard in a TreasureHuntScoreboardFragment.
 * Pull to refresh reloads the scores.
 */
public class TreasureHuntScoreboardActivity extends android.support.v7.app.AppCompatActivity
        implements TreasureHuntScoreboardView {

  @Inject
  TreasureHuntScoreboardPresenter presenter;

  private SwipeRefreshLayout refreshLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scoreboard);
    getSupportActionBar().setTitle("Treasure Hunt Leaderboard");

    ((JaldeliaApplication) getApplication()).component.injectTreasureHuntScoreboardActivity(this);
    presenter.attachView(this);

    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
    refreshLayout.setOnRefreshListener(new TreasureHuntRefreshListener(this));
    refreshLayout.setRefreshing(true);
    presenter.loadScores();
  }

  @Override
  protected void onDestroy() {
    presenter.attachView(null);
    super.onDestroy();
  }

  @Override
  public void showError(String message) {
    refreshLayout.setRefreshing(false);
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showScores(List<TreasureHuntScoreboardResponse.TreasureHuntScoreEntry> scores) {
    refreshLayout.setRefreshing(false);
    getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.scoreboardLayout, TreasureHuntScoreboardFragment.newInstance(scores))
            .commitAllowingStateLoss();
  }
}
