/*
 * onCreate injects the presenter, attaches itself and asks for scores. The presenter answers
 * through showScores or showError, and onDestroy detaches so late replies are skipped.
 */
package org.jaldelia.app.scoreboard;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.festember17.app.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

/**
 * Lists the colleges with their points, highest first.
 */
public class CollegeScoreboardActivity extends android.support.v7.app.AppCompatActivity {

  @Inject
  CollegeScoreboardPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_college_scoreboard);
    getSupportActionBar().setTitle("Scoreboard");

    ((JaldeliaApplication) getApplication()).component.injectCollegeScoreboardActivity(this);
    // Injection must come first, or presenter is still null here.
    presenter.attachView(this);
    presenter.loadScores();
  }

  @Override
  protected void onDestroy() {
    // With the view null, the presenter skips showScores for a reply that arrives after the
    // activity is gone.
    presenter.attachView(null);
    super.onDestroy();
  }

  /**
   * Shows the colleges in rank order: most points first.
   */
  void showScores(List<ScoreBoard.CollegeScore> colleges) {
    // Sorting a copy leaves the caller's list untouched, and swapping a and b sorts descending:
    // points 40, 75, 60 become 75, 60, 40.
    List<ScoreBoard.CollegeScore> sorted = new ArrayList<>(colleges);
    sorted.sort((a, b) -> Integer.compare(b.points, a.points));
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < sorted.size(); i++) {
      // Ranks are 1-based positions, so ties still get distinct ranks, for example "1. A - 50"
      // then "2. B - 50".
      rows.add((i + 1) + ". " + sorted.get(i).collegeName + " - " + sorted.get(i).points);
    }
    ListView list = (ListView) findViewById(R.id.scorelist);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
  }

  void showError(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }
}
