/*
 * Turns a failed registration request into a toast on the attached view. Unresolved-host and
 * socket-timeout failures get fixed connection messages, and any other error shows its own
 * message.
 */
package org.jaldelia.app.register;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

final class RegisterErrorHandler implements io.reactivex.functions.Consumer {

    private final RegisterPresenterImpl presenter;

    private final Observable observable;

    RegisterErrorHandler(RegisterPresenterImpl presenter, Observable observable) {
        this.presenter = presenter;
        this.observable = observable;
    }

    @Override
    public final void accept(Object o) {
        // This raw Consumer receives the failure as an Object, and the cast expects only
        // Throwables to arrive here.
        final Throwable throwable = (Throwable) o;
        if (throwable instanceof UnknownHostException) {
            presenter.view.showMessage("Internet connection error");
        } else if (throwable instanceof SocketTimeoutException) {
            presenter.view.showMessage("Internet too slow/ No Internet");
        } else {
            presenter.view.showMessage(throwable.getMessage());
        }
    }
}
