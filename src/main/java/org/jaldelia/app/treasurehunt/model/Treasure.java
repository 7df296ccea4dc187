package org.jaldelia.app.treasurehunt.model;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

/**
 * A treasure of the hunt as /treasure/list sends it (id and position). The presenter builds
 * location from the position; RadarView fills the screen place (x, y), distance, distanceText and
 * eta while the treasure is in view.
 */
public final class Treasure {

    @SerializedName("tr_id")
    public int id;

    @SerializedName("tr_lat")
    public double latitude;

    @SerializedName("tr_long")
    public double longitude;

    public transient Location location;

    public transient double x, y;

    /** Divides the drawn and tappable size of the treasure on the radar. */
    public transient float scale = 1f;

    /** In km. */
    public transient double distance;

    public transient String distanceText, eta;
}
