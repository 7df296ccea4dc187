package org.jaldelia.app;

import a.b.d.f;

final class NavigateOnceConsumer implements f {
  private final SplashActivity activity;

  // proceeds only on the first trigger
  @Override
  public final void a(Object t) {
    // The flag is shared with the skip click, so only one path navigates.
    if (!activity.hasProceeded) {
      activity.hasProceeded = true;
      activity.proceedToNext();
    }
  }

  NavigateOnceConsumer(SplashActivity activity) {
    this.activity = activity;
  }
}
