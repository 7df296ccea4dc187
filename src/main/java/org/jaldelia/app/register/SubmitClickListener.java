/*
 * On each submit click, shows a non-cancelable progress dialog and asks the presenter to validate
 * and send the form.
 */
package org.jaldelia.app.register;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {

    private final RegisterFragment fragment;

    SubmitClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.progressDialog.setMessage("Registering...");
        // Not cancelable, so the dialog stays until a presenter callback dismisses it.
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.show();
        fragment.presenter.register(fragment.holder);
    }
}
