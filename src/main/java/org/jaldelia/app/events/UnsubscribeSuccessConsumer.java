package org.jaldelia.app.events;

/**
 * Reports a stored unsubscription to the view, if one is attached.
 */
final class UnsubscribeSuccessConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object object) {
        if (presenter.view != null) {
            presenter.view.onSubscriptionResult("Unsubscribed from the event");
        }
    }

    UnsubscribeSuccessConsumer(EventDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private final EventDetailsPresenterImpl presenter;
}
