/*
 * Binds each pass through score in the list held by LeaderboardAdapter to one row, writing the
 * entry's rank, full name and high score into the row's ViewHolder.
 */
package org.jaldelia.app.scoreboard;

import java.util.List;

/**
 * One row per pass through score: rank, full name and high score.
 */
final class PassThroughRecyclerViewAdapter
        extends LeaderboardAdapter<PassThroughScoreboardResponse.PassThroughScoreEntry> {

  PassThroughRecyclerViewAdapter(List<PassThroughScoreboardResponse.PassThroughScoreEntry> scores) {
    super(scores);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    PassThroughScoreboardResponse.PassThroughScoreEntry entry = scores.get(position);
    holder.rank.setText(entry.userRank);
    holder.name.setText(entry.userFullName);
    // The high score is converted with String.valueOf so that it is set on the view as text.
    holder.score.setText(String.valueOf(entry.highScore));
  }
}
