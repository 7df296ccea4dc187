package org.jaldelia.app.scoreboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Final treasure hunt response.
 * Class to parse.
 * containing the `message` field
 */
public final class TreasureHuntScoreboardResponse {

  @SerializedName("message")
  List<TreasureHuntScoreEntry> messages;

  /**
   * Treasure Hunt Score Entry.
   * {User non numerated ranking, User name, high Score}
   */

  final class TreasureHuntScoreEntry implements Serializable {
    /**
     * Rank and score are ints, so an absent key leaves them 0, indistinguishable from a real zero.
     */
    @SerializedName("user_rank")
    int userRank;

    @SerializedName("user_name")
    String userName;

    @SerializedName("user_score")
    int userScore;
  }

}
