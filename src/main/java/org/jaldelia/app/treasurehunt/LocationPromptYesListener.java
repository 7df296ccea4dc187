/*
 * Handles the Yes button of the location prompt by opening the system location settings from the
 * hunt activity.
 */
package org.jaldelia.app.treasurehunt;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * "Yes" of the location prompt: opens the location settings.
 */
final class LocationPromptYesListener implements DialogInterface.OnClickListener {
    private final TreasureHuntActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The Intent names only a Settings action, so the system picks the screen; the dialog and
        // which arguments are ignored.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    LocationPromptYesListener(TreasureHuntActivity activity) {
        this.activity = activity;
    }
}
