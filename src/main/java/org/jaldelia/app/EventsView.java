/*
 * View contract: show a list of events, or show an error with no details.
 */
package org.jaldelia.app;

import java.util.List;

public interface EventsView {
    void showEvents(List<org.jaldelia.app.events.Event> events);

    void showError();
}
