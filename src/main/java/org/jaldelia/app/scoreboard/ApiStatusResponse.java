package org.jaldelia.app.scoreboard;

import com.google.gson.annotations.SerializedName;

/**
 * Small Object that has the actual body of the Response.
 * Just has a status_code integer
 */

public final class ApiStatusResponse {

  /**
   * Boxed Integer, so a missing status_code stays null rather than becoming 0.
   */
  @SerializedName("status_code")
  public Integer statusCode;
}
