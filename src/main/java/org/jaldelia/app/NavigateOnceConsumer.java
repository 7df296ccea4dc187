/*
 * Consumes any emitted item by sending the SplashActivity onward once. It shares the hasProceeded
 * flag with SkipClickListener, so whichever of the two fires first wins.
 */
package org.jaldelia.app;

import io.reactivex.functions.Consumer;

final class NavigateOnceConsumer implements Consumer {
  private final SplashActivity activity;

  // proceeds only on the first trigger
  @Override
  public final void accept(Object t) {
    if (!activity.hasProceeded) {
      activity.hasProceeded = true;
      activity.proceedToNext();
    }
  }

  NavigateOnceConsumer(SplashActivity activity) {
    this.activity = activity;
  }
}
