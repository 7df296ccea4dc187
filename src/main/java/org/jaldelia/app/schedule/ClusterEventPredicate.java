/*
 * Passes an event through a cluster filter, comparing the filter value with the event's cluster in
 * title case.
 */
package org.jaldelia.app.schedule;

import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventUtils;

final class ClusterEventPredicate implements io.reactivex.functions.Predicate
{
    private final String cluster;

    @Override
    public final boolean test(Object item)
    {
        Event currEvent = (Event) item;
        // "All" passes every event; the check is case-sensitive, so the filter value must already
        // be title case.
        return cluster.equals("All")|| EventUtils.toTitleCase(currEvent.cluster).equals(cluster);
    }

    ClusterEventPredicate(String cluster)
    {
        this.cluster=cluster;
    }
}
