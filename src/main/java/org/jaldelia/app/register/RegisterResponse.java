/*
 * Response body of the register call; a status_code of 200 marks a new registration.
 */
package org.jaldelia.app.register;

public final class RegisterResponse {

    @com.google.gson.annotations.SerializedName("status_code")
    Integer statusCode;
}
