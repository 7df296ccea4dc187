/*
 * Reports a server reply to the view: status 200 means registered, and anything else is shown as
 * already registered.
 */
package org.jaldelia.app.register;

final class RegisterSuccessHandler implements io.reactivex.functions.Consumer {

    private final RegisterPresenterImpl presenter;

    RegisterSuccessHandler(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        // The Integer is unboxed for this comparison, so the reply must contain status_code.
        final boolean registered = ((RegisterResponse) o).statusCode == 200;
        if (registered) {
            presenter.view.onRegisterSuccess();
        } else {
            presenter.view.onRegisterFailure();
        }
    }
}
