package org.jaldelia.app.events;

/**
 * Runs only when the fetch chain completes without error. It reads the saved events, then displays
 * them or reports the read error.
 */
final class LoadCachedEventsAction implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        EventListPresenterImpl presenter1 = presenter;
        presenter1.database.getEvents()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        new DisplayEventsConsumer(presenter1),
                        new CachedErrorConsumer(presenter1));
    }

    LoadCachedEventsAction(EventListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private final EventListPresenterImpl presenter;
}
