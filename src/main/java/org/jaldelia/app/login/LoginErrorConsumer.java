package org.jaldelia.app.login;

import io.reactivex.functions.Consumer;

/**
 * Error handler of the combined auth and events stream; it passes the throwable and the
 * presenter's current view to handleError, which picks the message.
 */
final class LoginErrorConsumer implements Consumer
{
    private final LoginPresenterImpl presenter;

    @Override
    public void accept(Object o) throws Exception
    {
        LoginPresenterImpl.handleError((Throwable) o, presenter.view);
    }

    LoginErrorConsumer(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

}
