package org.jaldelia.app;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Same reload as LoadEventsSubscriber, except that results go to the Refresh consumers instead of
 * the Load ones.
 */
final class RefreshEventsSubscriber implements Consumer<Object> {
    private final SplashPresenterImpl presenter;

    RefreshEventsSubscriber(SplashPresenterImpl presenter) {
        this.presenter = presenter;
    }

    //Reads the stored events on the io scheduler and hands them to the view on the main thread.
    @Override
    public void accept(Object ignored) {
        presenter.eventStore.getEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new RefreshSuccessConsumer(presenter),
                        new RefreshErrorConsumer(presenter)
                );
    }
}
