/*
 * Contract for showing and changing an event's subscription state on a details view.
 */
package org.jaldelia.app.events;

public interface EventDetailsPresenter {
    void bindView(EventDetailsView view, Event event);

    void subscribe(int eventId);

    void unsubscribe(int eventId);

    boolean isSubscribed(Event event);
}
