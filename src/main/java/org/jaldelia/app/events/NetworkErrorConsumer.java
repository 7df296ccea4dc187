/*
 * Turns an error from the network load or save into a message on the presenter's view. Unresolved
 * hosts and socket timeouts get fixed network hints, and any other error shows the throwable's own
 * message.
 */
package org.jaldelia.app.events;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

final class NetworkErrorConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object object) {
        Throwable t = (Throwable) object;
        // With no view bound, the error is dropped.
        if (presenter.view != null) {
            if (t instanceof UnknownHostException) {
                presenter.view.showError("Check your Internet connection");
            } else if (t instanceof SocketTimeoutException) {
                presenter.view.showError("Internet too slow/ No Internet");
            } else {
                presenter.view.showError(t.getMessage());
            }
        }
    }

    NetworkErrorConsumer(EventListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private final EventListPresenterImpl presenter;
}
