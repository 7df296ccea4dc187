/*
 * Receives the loaded event list and stores it in the presenter's events field even when no view
 * is bound. The list is shown only if a view is attached.
 */
package org.jaldelia.app.events;

import java.util.List;

final class DisplayEventsConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object object) {
        List<Event> events = (List<Event>) object;
        presenter.events = events;
        if (presenter.view != null) {
            presenter.view.showLoadedEvents(events);
        }

    }

    DisplayEventsConsumer(EventListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private final EventListPresenterImpl presenter;
}
