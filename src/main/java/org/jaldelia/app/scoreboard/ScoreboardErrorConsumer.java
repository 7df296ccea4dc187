package org.jaldelia.app.scoreboard;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Error callback
 * Passes a readable message for known network errors and the raw error message otherwise
 */
final class ScoreboardErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * Errors are dropped while the activity has no errorView. UnknownHostException and
     * SocketTimeoutException get fixed texts; any other error shows getMessage(), which may be
     * null.
     */
    private final CollegeScoreboardPresenterImpl activity;

    @Override
    public final void accept(Object value) {
        CollegeScoreboardPresenterImpl act = activity;
        Throwable t = (Throwable) value;

        if(act.errorView!=null){
            if(t instanceof UnknownHostException)
                act.errorView.showError("Check your Internet connection");
            else if(t instanceof SocketTimeoutException)
                act.errorView.showError("Internet too slow/ No Internet");
            else
                act.errorView.showError(t.getMessage());
        }
    }

    ScoreboardErrorConsumer(CollegeScoreboardPresenterImpl activity) {
        this.activity = activity;
    }
}
