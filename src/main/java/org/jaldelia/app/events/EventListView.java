/*
 * View contract that receives the events to display.
 */
package org.jaldelia.app.events;

import java.util.List;

public interface EventListView {
    void showEvents(List<Event> events);
}
