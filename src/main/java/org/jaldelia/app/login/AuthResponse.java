package org.jaldelia.app.login;

/**
 * Reply of /auth/app. On status 200 the message is the user's token; otherwise it is the server's
 * error text.
 */
public final class AuthResponse {

    @com.google.gson.annotations.SerializedName("status_code")
    Integer statusCode;

    @com.google.gson.annotations.SerializedName("message")
    String message;

    @com.google.gson.annotations.SerializedName("user_id")
    Integer userId;
}
