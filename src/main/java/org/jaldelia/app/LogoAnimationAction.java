/*
 * Runs as an RxJava Action on the splash screen. It loads an animated vector drawable from the
 * activity's resources, puts it into the activity's logo ImageView and starts the animation.
 */
package org.jaldelia.app;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Build;

import io.reactivex.functions.Action;

import com.festember17.app.R;

final class LogoAnimationAction implements Action {
  private final SplashActivity activity;

  // Shows and starts the animated logo on API 21 and above
  @Override
  public final void run() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) activity.getDrawable(R.drawable.festember_avd_engtochi_splashscreen);
      activity.imageViewFestemeberLogo.setImageDrawable(drawable);
      // The image is set before this null check, so a null drawable clears the logo instead of
      // starting an animation.
      if (drawable != null) {
        drawable.start();
      }
    }
  }

  LogoAnimationAction(SplashActivity activity) {
    this.activity = activity;
  }
}
