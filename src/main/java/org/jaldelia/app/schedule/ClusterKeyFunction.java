/*
 * Maps an event to its cluster name in title case; SchedulePresenterImpl uses the single shared
 * instance to build the cluster menu.
 */
package org.jaldelia.app.schedule;

import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventUtils;

final class ClusterKeyFunction implements io.reactivex.functions.Function
{
    static final io.reactivex.functions.Function CLUSTER_KEY_EXTRACTOR = new ClusterKeyFunction();

    @Override
    public final Object apply(Object o)
    {
        return EventUtils.toTitleCase(((Event) o).cluster);
    }

    private ClusterKeyFunction()
    {
    }
}
