/*
 * Turns an RxJava error into a message on the pass-through scoreboard view held by the presenter;
 * PassThroughScoreboardPresenterImpl.loadScores passes it as the error callback.
 */
package org.jaldelia.app.scoreboard;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Error callback
 * Passes a readable message for known network errors and the raw error message otherwise
 */
final class PassThroughErrorConsumer implements io.reactivex.functions.Consumer {
    private final PassThroughScoreboardPresenterImpl presenter;

    @Override
    public final void accept(Object value) {
        PassThroughScoreboardPresenterImpl pre = presenter;
        // The value must be a Throwable; anything else raises ClassCastException.
        Throwable t = (Throwable) value;

        // Errors that arrive while the presenter has no view are dropped.
        if(pre.view!=null){
            if(t instanceof UnknownHostException)
                pre.view.showError("Check your Internet connection");
            else if(t instanceof SocketTimeoutException)
                pre.view.showError("Internet too slow/ No Internet");
            else
                pre.view.showError(t.getMessage());
        }
    }

    PassThroughErrorConsumer(PassThroughScoreboardPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
