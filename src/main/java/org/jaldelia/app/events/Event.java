package org.jaldelia.app.events;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO class to host event details
 */

public class Event implements Parcelable {

    @com.google.gson.annotations.SerializedName("event_id")
    public int eventId;

    /**
     * Event Name
     */
    @com.google.gson.annotations.SerializedName("event_name")
    public String name;

    /**
     * Event start time
     */
    @com.google.gson.annotations.SerializedName("event_start_time")
    public String startTime;

    /**
     * Event end time
     */
    @com.google.gson.annotations.SerializedName("event_end_time")
    public String endTime;

    /**
     * Venue for the event
     */
    @com.google.gson.annotations.SerializedName("event_venue")
    public String venue;

    /**
     * Information about the event
     */
    @com.google.gson.annotations.SerializedName("event_desc")
    public String description;

    /**
     * Last updated time for the event
     */
    @com.google.gson.annotations.SerializedName("event_last_update_time")
    public String lastUpdateTime;

    /**
     * Location on map for the event
     */
    @com.google.gson.annotations.SerializedName("event_loc_x")
    public String locationX;

    @com.google.gson.annotations.SerializedName("event_loc_y")
    public String locationY;

    /**
     * Maximum limit for the event
     */
    @com.google.gson.annotations.SerializedName("event_max_limit")
    public String maxLimit;

    /**
     * Cluster of the event
     */
    @com.google.gson.annotations.SerializedName("event_cluster")
    public String cluster;

    /**
     * Date of event
     */
    @com.google.gson.annotations.SerializedName("event_date")
    public String date;

    /**
     * Whether user is subscribed to the event or not
     */
    public boolean subscribed;

    @com.google.gson.annotations.SerializedName("event_contact")
    public long contact;


    /**
     * The Parcel constructor below is used only through CREATOR.
     */
    public Event() {
    }

    public final String getName() {
        // The getters title-case on every read; the raw fields keep whatever value was set.
        return EventUtils.toTitleCase(name);
    }

    public final String getVenue() {
        return EventUtils.toTitleCase(venue);
    }

    public final String getCluster() {
        return EventUtils.toTitleCase(cluster);
    }

    /**
     * Implemented since this class uses {@link Parcelable}
     *
     * @return Content description
     */
    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * For writing to {@link Parcelable}
     *
     * @param dest  The parcel
     * @param flags Extra flags if any
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Event(Parcel) exactly. A new field has to
        // go in the same position in both.
        dest.writeInt(this.eventId);
        // Name, venue and cluster are written title-cased. A copy read from a parcel therefore
        // holds title-cased values in its raw fields, unlike the source object.
        dest.writeString(EventUtils.toTitleCase(this.name));
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(EventUtils.toTitleCase(this.venue));
        dest.writeString(this.description);
        dest.writeString(this.lastUpdateTime);
        dest.writeString(this.locationX);
        dest.writeString(this.locationY);
        dest.writeString(this.maxLimit);
        dest.writeString(EventUtils.toTitleCase(this.cluster));
        dest.writeString(this.date);
        // A boolean is stored as byte 1 or 0 and read back as != 0.
        dest.writeByte(this.subscribed ? (byte) 1 : (byte) 0);
        dest.writeLong(this.contact);
    }

    protected Event(Parcel in) {
        this.eventId = in.readInt();
        this.name = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.venue = in.readString();
        this.description = in.readString();
        this.lastUpdateTime = in.readString();
        this.locationX = in.readString();
        this.locationY = in.readString();
        this.maxLimit = in.readString();
        this.cluster = in.readString();
        this.date = in.readString();
        this.subscribed = in.readByte() != 0;
        this.contact = in.readLong();
    }

    /**
     * Used to regenerate the object
     */
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
