package org.jaldelia.app.events;

/**
 * Shows an event's subscription state and the outcome of a subscribe or unsubscribe request.
 */
public interface EventDetailsView {
    void setSubscribedState(boolean subscribedState);

    void onSubscriptionResult(String message);

    void onSubscriptionError(String message);
}
