package org.jaldelia.app.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.festember17.app.R;

/**
 * Finds the five login form views by id in the inflated layout and stores them in a
 * LoginFragment.ViewHolder. Each lookup throws when its id is missing or the view has another
 * type. unbind sets all five fields to null and can run only once, since the target reference is
 * dropped on the first call.
 */
public class LoginFragment$ViewHolder_ViewBinding implements Unbinder {
  private LoginFragment.ViewHolder target;

  public LoginFragment$ViewHolder_ViewBinding(LoginFragment.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when a lookup fails.
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.textViewError, "field 'errorTextView'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'password'", EditText.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'loginButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarLogin, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorTextView = null;
    target.email = null;
    target.password = null;
    target.loginButton = null;
    target.progressBar = null;
  }
}
