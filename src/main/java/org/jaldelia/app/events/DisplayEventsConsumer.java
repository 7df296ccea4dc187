package org.jaldelia.app.events;

import java.util.List;

/**
 * Keeps the list on the presenter even with no view attached, then shows it if a view is set.
 */
final class DisplayEventsConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object object) {
        EventListPresenterImpl presenter1 = presenter;

        List<Event> events1 = (List<Event>) object;
        presenter1.events = events1;
        if (presenter1.view != null) {
            presenter1.view.showLoadedEvents(events1);
        }

    }

    DisplayEventsConsumer(EventListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private final EventListPresenterImpl presenter;
}
