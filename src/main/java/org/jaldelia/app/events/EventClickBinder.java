/*
 * Reports a tap on an event row to the listener, passing the event bound at that time and the
 * row's title view, which is read from the holder when tapped.
 */
package org.jaldelia.app.events;

import android.view.View;

final class EventClickBinder implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        listener.onEventClick(event, holder.titleView);
    }

    EventClickBinder(EventAdapter.EventViewHolder holder, OnEventClickListener listener, Event event) {
        this.holder = holder;
        this.listener = listener;
        this.event = event;
    }

    private final EventAdapter.EventViewHolder holder;
    private final OnEventClickListener listener;
    private final Event event;
}
