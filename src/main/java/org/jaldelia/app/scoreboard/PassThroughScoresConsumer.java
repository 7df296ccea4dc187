package org.jaldelia.app.scoreboard;

/**
 * Subscriber callback.
 * Only sets the scores.
 * <p>
 * Passes the loaded scores to the attached view.
 */
final class PassThroughScoresConsumer implements io.reactivex.functions.Consumer {
    private final PassThroughScoreboardPresenterImpl presenter;

    @Override
    public final void accept(Object value) {
        PassThroughScoreboardPresenterImpl pre = presenter;
        PassThroughScoreboardResponse response = (PassThroughScoreboardResponse) value;

        // Results arriving after the view was detached are dropped. The list can be null when the
        // response lacked "message"; it is passed on unchanged.
        if (pre.view != null) {
            pre.view.showScores(response.messages);
        }
    }

    PassThroughScoresConsumer(PassThroughScoreboardPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
