package org.jaldelia.app.tshirt;

import com.google.gson.annotations.SerializedName;

/**
 * Server reply. 200 means registered; otherwise message holds the failure text.
 */
public final class TShirtResponse {
    @SerializedName("status_code")
    Integer statusCode;
    @SerializedName("message")
    String message;
}
