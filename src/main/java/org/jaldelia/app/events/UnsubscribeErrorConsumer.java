package org.jaldelia.app.events;

/**
 * Reports a failed unsubscription with the error's message, if a view is attached.
 */
final class UnsubscribeErrorConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object object) {
        Throwable t = (Throwable) object;
        if (presenter.view != null) {
            presenter.view.onSubscriptionError(t.getMessage());
        }
    }

    UnsubscribeErrorConsumer(EventDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private final EventDetailsPresenterImpl presenter;
}
