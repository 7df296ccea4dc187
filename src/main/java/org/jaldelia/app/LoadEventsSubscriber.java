package org.jaldelia.app;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Ignores the incoming value and reloads from the EventStore, so the view shows what was stored
 * rather than the raw response.
 */
final class LoadEventsSubscriber implements Consumer<Object> {
    private final SplashPresenterImpl eventsSession;

    LoadEventsSubscriber(SplashPresenterImpl eventsSession) {
        this.eventsSession = eventsSession;
    }

    //Reads the stored events on the io scheduler and hands them to the view on the main thread.
    @Override
    public void accept(Object ignored) {
        eventsSession.component.getEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new LoadSuccessConsumer(eventsSession),
                        new LoadErrorConsumer(eventsSession)
                );
    }
}
