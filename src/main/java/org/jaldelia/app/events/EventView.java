/*
 * Receives loaded events or an error message from the list presenter.
 */
package org.jaldelia.app.events;

import java.util.List;

public interface EventView {

    void showLoadedEvents(List<Event> events);

    void showError(String message);
}
