/*
 * Runs when the network load completes. It reads events from the store on an IO thread, then shows
 * them on the main thread or reports the read error there.
 */
package org.jaldelia.app.events;

final class LoadCachedEventsAction implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        presenter.database.getEvents()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        new DisplayEventsConsumer(presenter),
                        new CachedErrorConsumer(presenter));
    }

    LoadCachedEventsAction(EventListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private final EventListPresenterImpl presenter;
}
