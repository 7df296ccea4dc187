package org.jaldelia.app;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs once the fetched events are saved and reloads from the EventStore, so the view shows what
 * was stored rather than the raw response.
 */
final class LoadEventsSubscriber implements Action {
    private final SplashPresenterImpl eventsSession;

    LoadEventsSubscriber(SplashPresenterImpl eventsSession) {
        this.eventsSession = eventsSession;
    }

    //Reads the stored events on the io scheduler and hands them to the view on the main thread.
    @Override
    public void run() {
        eventsSession.component.getEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new LoadSuccessConsumer(eventsSession),
                        new LoadErrorConsumer(eventsSession)
                );
    }
}
