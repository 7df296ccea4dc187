/*
 * Passes a row click from a schedule fragment's adapter on to the listener the fragment took from
 * its host in onAttach.
 */
package org.jaldelia.app.schedule;

import org.jaldelia.app.events.Event;

final class FragmentEventClickForwarder implements ScheduleFragment.ScheduleEventClickListener
{
    private final ScheduleFragment fragment;

    @Override
    public final void onEventClicked(Event event)
    {
        fragment.listener.onEventClicked(event);
    }

    FragmentEventClickForwarder(ScheduleFragment fragment)
    {
        this.fragment=fragment;
    }
}
