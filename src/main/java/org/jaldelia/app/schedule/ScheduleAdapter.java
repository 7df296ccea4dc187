/*
 * Binds one day's events to list rows and colours each row's round indicator by how the event's
 * date and time relate to the current time in the GMT+5:30 zone. Rows with a date use the full
 * layout as type 0; rows without one use the day layout and show only the raw start time. Each
 * bound row gets a click listener that reports its event to the listener passed in by
 * ScheduleFragment.
 */
package org.jaldelia.app.schedule;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.festember17.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventUtils;

public final class ScheduleAdapter extends RecyclerView.Adapter
{
    private List<Event> events;
    private int dayIndex;

    /**
     * Read by ScheduleItemClickListener at click time.
     */
    ScheduleFragment.ScheduleEventClickListener listener;


    public final class EventViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleView;
        public TextView timeView;
        public TextView venueView;
        public TextView clusterView;
        public TimeIndicatorView indicator;

        public EventViewHolder(final View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.schedule_event);
            timeView = (TextView) itemView.findViewById(R.id.schedule_time);
            venueView = (TextView) itemView.findViewById(R.id.schedule_venue);
            clusterView = (TextView) itemView.findViewById(R.id.schedule_cluster);
            indicator = (TimeIndicatorView) itemView.findViewById(R.id.timeIndicator);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        final EventViewHolder eventViewHolder = (EventViewHolder) holder;
        if (eventViewHolder.getItemViewType() == 0) {
            eventViewHolder.titleView.setText(EventUtils.toTitleCase(events.get(position).name));
            eventViewHolder.venueView.setText(EventUtils.toTitleCase(events.get(position).venue));
            eventViewHolder.clusterView.setText(EventUtils.toTitleCase(events.get(position).cluster));
            // Shows the first five characters of startTime; a shorter string throws
            // StringIndexOutOfBoundsException.
            eventViewHolder.timeView.setText(events.get(position).startTime.substring(0, 5));
        }else{
            eventViewHolder.timeView.setText(events.get(position).startTime);
        }

        final Event event = events.get(position);
        // A new listener is set on every bind, since a recycled holder may now show a different
        // event.
        eventViewHolder.itemView.setOnClickListener(new ScheduleItemClickListener(this, event));

        // Indicator colour depends on the event's date and time relative to now in IST
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT+5:30"));
        // Setting the calendar's zone on the formatter gives today's date in GMT+5:30 rather than
        // in the device's zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        sdf.setTimeZone(cal.getTimeZone());
        String currentTime = sdf.format(cal.getTime());
        String eventTime = event.date;
        // Drops the year, leaving month and day, so the comparison below ignores years.
        String todayDate = currentTime.substring(5);
        String evDate = eventTime != null ? eventTime.substring(5) : null;

        int diff =Integer.MAX_VALUE;
        // Days are compared only within the same month. Otherwise, and for a row without a date,
        // diff stays Integer.MAX_VALUE, which counts as past and shows grey. Today on day 23 and
        // an event on day 25 gives -2.
        if (evDate != null && todayDate.substring(0,2).equals(evDate.substring(0,2))) {
            diff = Integer.parseInt(todayDate.substring(3)) - Integer.parseInt(evDate.substring(3));
        }


        int color = Color.GRAY;
        // A negative diff means the event is on a later day of this month.
        if( diff < 0)
            color = Color.rgb(70,130,180);
        else if( diff  ==  0 )
        {
            String startTime = event.startTime;
            String endTime = event.endTime;

            Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+5:30"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            simpleDateFormat.setTimeZone(calendar.getTimeZone());
            String eventDateTime = simpleDateFormat.format(calendar.getTime());

            int currentTimeInMins = toMinutes(eventDateTime);
            float startTimeInMins = toMinutes(startTime);
            float endTimeInMins = toMinutes(endTime);

            float fractionOfDay = 0;
            // Before the start, fractionOfDay is the wait as a share of a day: at 14:30 with a
            // 16:00 start, 90 / 1440 = 0.0625. After the end it is -1; from start to end inclusive
            // it stays 0.
            if( currentTimeInMins < startTimeInMins  )
                fractionOfDay = (startTimeInMins - currentTimeInMins)/                    (24.0f * 60.0f);
            else if( currentTimeInMins >  endTimeInMins)
                fractionOfDay = -1f;

            // Positive means not started, negative means ended, zero means running now.
            if( fractionOfDay > 0 )
            {
                // The blue part fades as the start gets further away: 0.0625 gives 128 - 8 = 120,
                // so rgb(0, 0, 120).
                int hue = (int) (128.0f - (128.0f * fractionOfDay) );
                color = Color.rgb(0, 0, hue);
            }
            else if( fractionOfDay < 0 )
                color = Color.GRAY;
            else
                color = Color.GREEN;
        }

        eventViewHolder.indicator.setColor(color);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        final View itemView;
        // Only the time view is set for type 1 rows in onBindViewHolder; type 0 rows also need
        // title, venue and cluster.
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_schedule_item, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_schedule_day_item, parent, false);
        }

        return new EventViewHolder(itemView);
    }

    public ScheduleAdapter(List<Event> events, ScheduleFragment.ScheduleEventClickListener listener, int index)
    {
        this.events = events;
        dayIndex = index;

        this.listener = listener;
    }

    /**
     * Parses hours and minutes split on ":" into minutes since midnight: "14:30" gives 14 * 60 +
     * 30 = 870. On null or unparsable input the exception is printed and the parts parsed so far
     * count, so "14" alone gives 840 and null gives 0.
     */
    private static int toMinutes(String time) {
        int minutes = 0;
        int hours = 0;
        try {
            String[] tokens = time.split(":");
            hours = Integer.parseInt(tokens[0]);
            minutes = Integer.parseInt(tokens[1]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return minutes + hours * 60;

    }

    @Override
    public final int getItemCount()
    {
        return events.size();
    }

    @Override
    public final int getItemViewType(final int position)
    {
        // A null date makes a type 1 row, which onCreateViewHolder inflates from the day layout.
        return events.get(position).date != null ? 0 : 1;
    }
}
