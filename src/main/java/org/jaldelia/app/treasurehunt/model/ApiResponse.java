package org.jaldelia.app.treasurehunt.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a treasure claim: status 200 when the claim was recorded, and the server's message.
 */
public final class ApiResponse {

    @SerializedName("status_code")
    public int status;

    @SerializedName("message")
    public String message;
}
