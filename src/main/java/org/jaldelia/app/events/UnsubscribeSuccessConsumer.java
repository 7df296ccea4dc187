package org.jaldelia.app.events;

/**
 * Reports a stored unsubscription to the view, if one is attached.
 */
final class UnsubscribeSuccessConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object object) {
        EventDetailsPresenterImpl presenter1 = presenter;
        if (presenter1.view != null) {
            presenter1.view.onSubscriptionResult("Unsubscribed from the event");
        }
    }

    UnsubscribeSuccessConsumer(EventDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private final EventDetailsPresenterImpl presenter;
}
