/*
 * Base adapter for leaderboard lists: it inflates the shared row layout and finds its three text
 * views, while subclasses bind an entry of type T to them.
 */
package org.jaldelia.app.scoreboard;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.festember17.app.R;

import java.util.List;

/**
 * One row per leaderboard entry: rank, name and score, as the board's adapter binds them.
 * A null list shows no rows.
 */
abstract class LeaderboardAdapter<T> extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {

  /**
   * The list is stored as given, and null is allowed.
   */
  final List<T> scores;

  LeaderboardAdapter(List<T> scores) {
    this.scores = scores;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.scoreboard_row, parent, false));
  }

  @Override
  public int getItemCount() {
    // Null counts as empty, so a board without data shows no rows instead of throwing.
    return scores == null ? 0 : scores.size();
  }

  static final class ViewHolder extends RecyclerView.ViewHolder {
    final TextView rank;
    final TextView name;
    final TextView score;

    ViewHolder(View view) {
      super(view);
      // Each view is looked up once per holder, so binding reuses these references.
      rank = (TextView) view.findViewById(R.id.rank);
      name = (TextView) view.findViewById(R.id.name);
      score = (TextView) view.findViewById(R.id.score);
    }
  }
}
