/*
 * Lists events as titled rows in a RecyclerView and reports each tap with the tapped event and its
 * title view. onBindViewHolder cuts each event's name at its first parenthesis and writes the
 * shortened, title-cased name back into the event and the list. It then gives the title a
 * transition name based on the position.
 */
package org.jaldelia.app.events;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.festember17.app.R;

import java.util.List;

public final class EventAdapter extends RecyclerView.Adapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final Context context = viewGroup.getContext();
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_event_list_item, viewGroup, false);

        return new EventViewHolder(view);
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vHolder, int position) {
        EventViewHolder holder = (EventViewHolder) vHolder;
        Event event = events.get(position);

        // Example: "dance_battle (solo)" title-cases to "Dance battle (solo)" and is cut to "Dance
        // battle ", keeping the trailing space. The change is made on the Event object itself, so
        // later binds find no parenthesis.
        if (EventUtils.toTitleCase(event.name).contains("(")) {
            event.name = EventUtils.toTitleCase(event.name).substring(0, EventUtils.toTitleCase(event.name).indexOf('('));
        }

        // Puts the same object back at its index, so the list passed in must support set.
        events.set(position, event);

        // Title-casing twice leaves the name unchanged after the first pass, since that pass
        // already turned every underscore into a space and capitalized the first letter.
        holder.titleView.setText(EventUtils.toTitleCase(EventUtils.toTitleCase(events.get(position).name)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Transition names exist only from API 21 on. The name is unique for each position
            // within this list.
            holder.titleView.setTransitionName("transition" + position);
        }

        // Binds the event at this position, so a tap reports that event with the title view as the
        // shared element.
        holder.itemView.setOnClickListener(new EventClickBinder(holder, clickListener, events.get(position)));
    }

    @Override
    public final int getItemCount() {
        return events.size();
    }

    private Context context;

    public EventAdapter(List<Event> events, OnEventClickListener listener) {
        this.events = events;
        clickListener = listener;
    }

    private final List<Event> events;
    private final OnEventClickListener clickListener;

    public final class EventViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final TextView titleView;

        public EventViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.textview_title_event_name);
        }
    }
}
