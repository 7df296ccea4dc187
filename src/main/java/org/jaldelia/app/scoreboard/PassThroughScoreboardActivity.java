package org.jaldelia.app.scoreboard;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.festember17.app.R;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

/**
 * Shows the top 10 of the pass through game in a PassThroughScoreboardFragment.
 * Pull to refresh reloads the scores.
 */
public class PassThroughScoreboardActivity extends android.support.v7.app.AppCompatActivity
        implements PassThroughScoreboardView2 {

  @Inject
  PassThroughScoreboardPresenter presenter;

  private SwipeRefreshLayout refreshLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scoreboard);
    getSupportActionBar().setTitle("Pass Through Leaderboard");

    ((JaldeliaApplication) getApplication()).component.injectPassThroughScoreboardActivity(this);
    presenter.attachView(this);

    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
    refreshLayout.setOnRefreshListener(new PassThroughRefreshListener(this));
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
  public void showScores(List<PassThroughScoreboardResponse.PassThroughScoreEntry> scores) {
    refreshLayout.setRefreshing(false);
    getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.scoreboardLayout, PassThroughScoreboardFragment.newInstance(scores))
            .commitAllowingStateLoss();
  }
}
