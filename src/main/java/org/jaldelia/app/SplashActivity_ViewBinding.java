/*
 * Uses Butterknife to bind three views of a SplashActivity layout into the activity's fields, and
 * clears those fields again on unbind.
 */
package org.jaldelia.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.festember17.app.R;

/**
 * <p>
 * View Binding used by butterknife to bind the views of {@link SplashActivity}.
 */

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs, and its null state shows that the bindings are already
   * cleared.
   */
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // layout mismatch fails at bind time.
    target.imageViewSplash = Utils.findRequiredViewAsType(source, R.id.image_view_splash, "field 'imageViewSplash'", ImageView.class);
    target.imageViewFestemeberLogo = Utils.findRequiredViewAsType(source, R.id.image_view_festember_logo, "field 'imageViewFestemeberLogo'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewSplash = null;
    target.imageViewFestemeberLogo = null;
    target.layoutRoot = null;
  }
}
