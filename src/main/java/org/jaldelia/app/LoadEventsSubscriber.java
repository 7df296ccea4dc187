package org.jaldelia.app;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs once the fetched events are saved and reloads from the EventStore, so the view shows what
 * was stored rather than the raw response.
 */
final class LoadEventsSubscriber implements Action {
    private final SplashPresenterImpl presenter;

    LoadEventsSubscriber(SplashPresenterImpl presenter) {
        this.presenter = presenter;
    }

    //Reads the stored events on the io scheduler and hands them to the view on the main thread.
    @Override
    public void run() {
        presenter.eventStore.getEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new LoadSuccessConsumer(presenter),
                        new LoadErrorConsumer(presenter)
                );
    }
}
