package org.jaldelia.app.events;

/**
 * Reports a stored subscription to the view, if one is attached.
 */
final class SubscribeSuccessConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object object) {
        EventDetailsPresenterImpl presenter1 = presenter;
        if (presenter1.view != null) {
            presenter1.view.onSubscriptionResult("Subscribed to the event");
        }
    }

    SubscribeSuccessConsumer(EventDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private final EventDetailsPresenterImpl presenter;
}
