package org.jaldelia.app.events;

/**
 * Reports a stored subscription to the view, if one is attached.
 */
final class SubscribeSuccessConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object object) {
        if (presenter.view != null) {
            presenter.view.onSubscriptionResult("Subscribed to the event");
        }
    }

    SubscribeSuccessConsumer(EventDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private final EventDetailsPresenterImpl presenter;
}
