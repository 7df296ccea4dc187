/*
 * Reports a clicked row's event to the adapter's listener, read at click time; ScheduleAdapter
 * creates one per bound row.
 */
package org.jaldelia.app.schedule;

import android.view.View;

import org.jaldelia.app.events.Event;

final class ScheduleItemClickListener implements View.OnClickListener
{
    private final ScheduleAdapter adapter;

    private final Event event;

    @Override
    public final void onClick(View view)
    {
        adapter.listener.onEventClicked(event);
    }

    ScheduleItemClickListener(ScheduleAdapter adapter, Event event)
    {
        this.adapter=adapter;
        this.event=event;
    }
}
