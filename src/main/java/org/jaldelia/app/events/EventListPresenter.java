/*
 * Contract for loading events and showing them on a bound view.
 */
package org.jaldelia.app.events;

public interface EventListPresenter {
    void loadEvents();

    void setView(EventView view);
}
