package org.jaldelia.app.treasurehunt.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of /treasure/list: the treasures the user has not found yet.
 */
public final class TreasureListResponse {

    @SerializedName("status_code")
    public int status;

    @SerializedName("message")
    public List<Treasure> treasures;
}
