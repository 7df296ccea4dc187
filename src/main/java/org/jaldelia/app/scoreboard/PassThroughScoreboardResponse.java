package org.jaldelia.app.scoreboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Final PassThrough response.
 * Class to parse.
 * containing the `message` field
 */
public final class PassThroughScoreboardResponse {

  /**
   * Gson fills this from the "message" key; when that key is absent the list stays null.
   */
  @SerializedName("message")
  List<PassThroughScoreEntry> messages;

  /**
   * PassThrough Score Entry.
   * {User non numerated ranking, User name, high Score}
   */

  final class PassThroughScoreEntry implements Serializable {

    @SerializedName("user_rank")
    String userRank;

    @SerializedName("user_fullname")
    String userFullName;

    @SerializedName("high_score")
    int highScore;
  }

}
