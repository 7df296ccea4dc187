package org.jaldelia.app.feedback;

import com.google.gson.annotations.SerializedName;

/**
 * Server reply. 200 means recorded; otherwise message holds the failure text.
 */
public final class FeedbackResponse {
    @SerializedName("status_code")
    Integer statusCode;
    @SerializedName("message")
    String message;
}
