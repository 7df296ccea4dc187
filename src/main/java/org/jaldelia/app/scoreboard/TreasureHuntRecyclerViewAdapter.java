package org.jaldelia.app.scoreboard;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.festember17.app.R;

import java.util.List;

/**
 * One row per treasure hunt score: rank, name and score.
 * A null list shows no rows.
 */
final class TreasureHuntRecyclerViewAdapter
        extends RecyclerView.Adapter<TreasureHuntRecyclerViewAdapter.ViewHolder> {

  private final List<TreasureHuntScoreboardResponse.TreasureHuntScoreEntry> scores;

  TreasureHuntRecyclerViewAdapter(List<TreasureHuntScoreboardResponse.TreasureHuntScoreEntry> scores) {
    this.scores = scores;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.scoreboard_row, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    TreasureHuntScoreboardResponse.TreasureHuntScoreEntry entry = scores.get(position);
    holder.rank.setText(String.valueOf(entry.userRank));
    holder.name.setText(entry.userName);
    holder.score.setText(String.valueOf(entry.userScore));
  }

  @Override
  public int getItemCount() {
    return scores == null ? 0 : scores.size();
  }

  static final class ViewHolder extends RecyclerView.ViewHolder {
    final TextView rank;
    final TextView name;
    final TextView score;

    ViewHolder(View view) {
      super(view);
      rank = (TextView) view.findViewById(R.id.rank);
      name = (TextView) view.findViewById(R.id.name);
      score = (TextView) view.findViewById(R.id.score);
    }
  }
}
