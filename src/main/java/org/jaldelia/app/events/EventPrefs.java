package org.jaldelia.app.events;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

public final class EventPrefs {

    @Inject
    SharedPreferences prefs;

    /**
     * The context must be the JaldeliaApplication, or the cast throws.
     */
    public EventPrefs(Context context) {
        ((JaldeliaApplication) context).component.injectEventPrefs(this);
    }
}
