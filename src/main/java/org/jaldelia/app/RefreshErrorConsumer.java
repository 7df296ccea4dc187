/*
 * Error callback for RefreshEventsSubscriber's read of stored events; any failure ends with the
 * presenter's view showing an error.
 */
package org.jaldelia.app;

import io.reactivex.functions.Consumer;

final class RefreshErrorConsumer implements Consumer<Object> {
    private final SplashPresenterImpl presenter;

    RefreshErrorConsumer(SplashPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object error) {
        ((Throwable)error).getMessage();
        presenter.view.showError();
    }
}
