/*
 * Rx completion action that hides MainActivity's myBurningView with GONE, so it also stops taking
 * layout space.
 */
package org.jaldelia.app;

import android.view.View;

import io.reactivex.functions.Action;

final class HideBurningViewAction implements Action {
    private final MainActivity activity;

    HideBurningViewAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.myBurningView.setVisibility(View.GONE);
    }
}
