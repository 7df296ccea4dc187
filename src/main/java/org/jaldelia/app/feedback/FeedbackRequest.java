/*
 * Immutable request object: Gson writes each final field under its SerializedName key, so userId
 * goes out as user_id.
 */
package org.jaldelia.app.feedback;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /QA/user/response.
 */
public final class FeedbackRequest {
    @SerializedName("user_id")
    final int userId;
    @SerializedName("user_token")
    final String token;
    @SerializedName("answer")
    final String answer;

    public FeedbackRequest(int userId, String token, String answer) {
        this.userId = userId;
        this.token = token;
        this.answer = answer;
    }
}
