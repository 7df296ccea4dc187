/*
 * Contract for narrowing events by a query and showing the result.
 */
package org.jaldelia.app.events;

import java.util.List;

public interface EventFilterPresenter {
    void filterEvents(List<Event> events, String query);

    void setView(EventListView view);
}
