package org.jaldelia.app.events;

/**
 * Runs only when the fetch chain completes without error. It reads the saved events, then displays
 * them or reports the read error.
 */
final class LoadCachedEventsAction implements a.b.d.a_2 {
    @Override
    public final void a() {
        EventListPresenterImpl presenter1 = presenter;
        presenter1.database.getEvents()
                .observeOn(a.b.a.b.a_2.a())
                .subscribeOn(a.b.i.a_2.b())
                .subscribe(
                        new DisplayEventsConsumer(presenter1),
                        new CachedErrorConsumer(presenter1));
    }

    LoadCachedEventsAction(EventListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private final EventListPresenterImpl presenter;
}
