/*
 * Handles a click by moving the SplashActivity on. It sets hasProceeded first, so
 * NavigateOnceConsumer and any later clicks do nothing.
 */
package org.jaldelia.app;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
  private final SplashActivity activity;

  // proceeds only on the first click
  @Override
  public final void onClick(View v) {
    if (!activity.hasProceeded) {
      activity.hasProceeded = true;
      activity.proceedToNext();
    }
  }

  SkipClickListener(SplashActivity activity) {
    this.activity = activity;
  }
}
