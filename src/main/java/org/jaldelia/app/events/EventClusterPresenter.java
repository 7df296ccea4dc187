/*
 * Contract for turning an event list into cluster names for a bound view.
 */
package org.jaldelia.app.events;

import java.util.List;

public interface EventClusterPresenter {
    void processEvents(List<Event> events);

    void setView(ClusterListView view);
}
