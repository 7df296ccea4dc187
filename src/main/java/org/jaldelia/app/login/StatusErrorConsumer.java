package org.jaldelia.app.login;

import io.reactivex.functions.Consumer;

/**
 * Runs before SuccessPredicate: an auth response whose status isn't 200 shows the server's
 * message, and the predicate then drops it, so the login stops there.
 */
final class StatusErrorConsumer implements Consumer
{
    private final LoginPresenterImpl presenter;

    @Override
    public void accept(Object o) throws Exception
    {
        AuthResponse authResponse = (AuthResponse) o;
        if (authResponse.statusCode.intValue() != 200)
            presenter.view.showError(authResponse.message);
    }

    StatusErrorConsumer(LoginPresenterImpl presenter)
    {
        this.presenter = presenter;
    }
}
