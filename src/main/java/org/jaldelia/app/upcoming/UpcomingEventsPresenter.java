package org.jaldelia.app.upcoming;

import org.jaldelia.app.events.EventListView;

/**
 * Reads the saved events and hands those that have not started yet, soonest first, to an
 * EventListView.
 */
public interface UpcomingEventsPresenter {
    void setView(EventListView view);

    void loadUpcomingEvents();
}
