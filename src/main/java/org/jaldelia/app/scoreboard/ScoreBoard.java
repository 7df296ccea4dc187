package org.jaldelia.app.scoreboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * College scoreboard response.
 * Class to parse.
 * containing the `message` field: the colleges with their points
 */
public final class ScoreBoard {

  @SerializedName("message")
  List<CollegeScore> colleges;

  /**
   * College Score Entry.
   * {College name, points}
   */
  static final class CollegeScore {

    @SerializedName("college_name")
    String collegeName;

    @SerializedName("college_points")
    int points;
  }
}
