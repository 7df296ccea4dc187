package org.jaldelia.app.scoreboard;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Error callback
 * Passes a readable message for known network errors and the raw error message otherwise
 */
final class ScoreboardErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * Errors are dropped while the presenter has no view. UnknownHostException and
     * SocketTimeoutException get fixed texts; any other error shows getMessage(), which may be
     * null.
     */
    private final CollegeScoreboardPresenterImpl presenter;

    @Override
    public final void accept(Object value) {
        CollegeScoreboardPresenterImpl pre = presenter;
        Throwable t = (Throwable) value;

        if(pre.view!=null){
            if(t instanceof UnknownHostException)
                pre.view.showError("Check your Internet connection");
            else if(t instanceof SocketTimeoutException)
                pre.view.showError("Internet too slow/ No Internet");
            else
                pre.view.showError(t.getMessage());
        }
    }

    ScoreboardErrorConsumer(CollegeScoreboardPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
