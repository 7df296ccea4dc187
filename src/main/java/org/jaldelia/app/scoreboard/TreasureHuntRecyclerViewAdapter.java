/*
 * Binds each treasure hunt score in the list held by LeaderboardAdapter to one row, writing the
 * entry's rank, name and score into the row's ViewHolder.
 */
package org.jaldelia.app.scoreboard;

import java.util.List;

/**
 * One row per treasure hunt score: rank, name and score.
 */
final class TreasureHuntRecyclerViewAdapter
        extends LeaderboardAdapter<TreasureHuntScoreboardResponse.TreasureHuntScoreEntry> {

  TreasureHuntRecyclerViewAdapter(List<TreasureHuntScoreboardResponse.TreasureHuntScoreEntry> scores) {
    super(scores);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    TreasureHuntScoreboardResponse.TreasureHuntScoreEntry entry = scores.get(position);
    // Rank and score are both numbers turned into text with String.valueOf, while the name is set
    // as it is.
    holder.rank.setText(String.valueOf(entry.userRank));
    holder.name.setText(entry.userName);
    holder.score.setText(String.valueOf(entry.userScore));
  }
}
