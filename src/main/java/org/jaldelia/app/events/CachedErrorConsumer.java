package org.jaldelia.app.events;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Same mapping as NetworkErrorConsumer, applied to errors from reading the saved events. Nothing
 * is shown without a view.
 */
final class CachedErrorConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object object) {
        EventListPresenterImpl presenter1 = presenter;
        Throwable t = (Throwable) object;
        if (presenter1.view != null) {
            if (t instanceof UnknownHostException) {
                presenter1.view.showError("Check your Internet connection");
            } else if (t instanceof SocketTimeoutException) {
                presenter1.view.showError("Internet too slow/ No Internet");
            } else {
                presenter1.view.showError(t.getMessage());
            }
        }

    }

    CachedErrorConsumer(EventListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private final EventListPresenterImpl presenter;
}
