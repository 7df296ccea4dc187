package org.jaldelia.app.treasurehunt;

import android.content.DialogInterface;

/**
 * "No" of the location prompt: the hunt cannot work without location, so the screen closes.
 */
final class LocationPromptNoListener implements DialogInterface.OnClickListener {
    private final TreasureHuntActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    LocationPromptNoListener(TreasureHuntActivity activity) {
        this.activity = activity;
    }
}
