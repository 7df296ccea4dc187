package org.jaldelia.app.feedback;

/**
 * attachView must come before sendFeedback, because the result goes to the view attached when it
 * arrives.
 */
public interface FeedbackPresenter {

    void attachView(FeedbackView view);

    /**
     * Sends the logged-in user's answer to the server.
     */
    void sendFeedback(String answer);

    interface FeedbackView {
        void showMessage(String message);
    }
}
