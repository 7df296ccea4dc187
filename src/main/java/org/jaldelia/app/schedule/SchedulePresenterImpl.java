/*
 * Builds the cluster menu and the cluster-filtered event list for the schedule screen. loadEvents
 * collects distinct title-case cluster names, puts "All" first, sends them to the view and then
 * shows the unfiltered list; filterEventsByCluster filters with ClusterEventPredicate.
 */
package org.jaldelia.app.schedule;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.events.Event;

public final class SchedulePresenterImpl implements SchedulePresenter
{
    private ScheduleActivityView view;

    public SchedulePresenterImpl(final Context context)
    {
        ((JaldeliaApplication) context).component.injectSchedulePresenterImpl(this);
    }

    @Override
    public final void attachView(final ScheduleActivityView view)
    {
        this.view = view;
    }

    @Override
    public final void filterEventsByCluster(List<Event> events,
                                            final String cluster)
    {
        final List<Event> eventList = events == null ? new ArrayList<>() :
            (List) io.reactivex.Observable.fromIterable(events)
                    .filter(new ClusterEventPredicate(cluster))
                    .toList().blockingGet();
        // No null check here, so a view must be attached before calling filterEventsByCluster.
        view.showEvents(eventList);
    }

    @Override
    public final void loadEvents(final List<Event> events)
    {
        if (this.view != null) {
            // distinct keeps first-appearance order, so cluster names follow the event order.
            final List<String> clusters = events == null ? new ArrayList<>()
                    : (List) io.reactivex.Observable.fromIterable(events).
                    map(ClusterKeyFunction.CLUSTER_KEY_EXTRACTOR)
                    .distinct().toList().blockingGet();
            // "All" at index 0 is the value ClusterEventPredicate passes unfiltered.
            clusters.add(0, "All");

            view.showClusters(clusters);
            filterEventsByCluster(events, "All");
        }
    }
}
