package org.jaldelia.app.tshirt;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

/**
 * Reads the logged-in user's id and token, as the login stored them.
 */
public final class TshirtDataSource {

    @Inject
    SharedPreferences prefs;

    /**
     * The context must be the JaldeliaApplication, or the cast throws.
     */
    public TshirtDataSource(Context context) {
        ((JaldeliaApplication) context).component.injectTshirtDataSource(this);
    }

    public final int getUserId() {
        return prefs.getInt("user-id", 0);
    }

    public final String getToken() {
        return prefs.getString("token", "");
    }
}
