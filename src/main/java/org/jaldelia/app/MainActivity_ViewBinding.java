/*
 * Binds MainActivity's frame layout and burning view from the inflated source view and fails if
 * either id is missing or has the wrong type. unbind nulls both fields and works only once; a
 * second call throws because target is already null.
 */
package org.jaldelia.app;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.festember17.app.R;

import org.jaldelia.app.login.BurningView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.myBurningView = Utils.findRequiredViewAsType(source, R.id.burnEffect, "field 'myBurningView'", BurningView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.myBurningView = null;
  }
}
