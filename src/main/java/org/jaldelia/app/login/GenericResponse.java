package org.jaldelia.app.login;

/**
 * Status and message of a plain server reply (the push token registration, the QR requests). For
 * the QR, the message of a 200 reply is the base64 image.
 */
public final class GenericResponse {

    @com.google.gson.annotations.SerializedName("status_code")
    Integer statusCode;

    @com.google.gson.annotations.SerializedName("message")
    String message;
}
