package org.jaldelia.app.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.festember17.app.R;

/**
 * Looks up the progress image and the progress layout in the given view and assigns them to the
 * activity, failing when either id is missing or has another view type. unbind clears both fields,
 * and it can do so only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.progressImageView = Utils.findRequiredViewAsType(source, R.id.progress_image_view, "field 'progressImageView'", ImageView.class);
    target.progressBarLoadingLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLoadingLayout, "field 'progressBarLoadingLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressImageView = null;
    target.progressBarLoadingLayout = null;
  }
}
