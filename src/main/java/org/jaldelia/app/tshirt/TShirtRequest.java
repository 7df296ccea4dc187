/*
 * Holds the user id, token and chosen size for a T-shirt registration. Gson writes these fields
 * under the user_id, user_token and tshirt_size keys.
 */
package org.jaldelia.app.tshirt;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /tshirt/register.
 */
public final class TShirtRequest {
    @SerializedName("user_id")
    final int userId;
    @SerializedName("user_token")
    final String token;
    @SerializedName("tshirt_size")
    final String size;

    /**
     * All three fields are final, so a request cannot change after it is built.
     */
    public TShirtRequest(int userId, String token, String size) {
        this.userId = userId;
        this.token = token;
        this.size = size;
    }
}
