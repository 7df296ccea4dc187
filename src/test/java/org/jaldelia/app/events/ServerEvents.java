package org.jaldelia.app.events;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.jaldelia.app.MainActivity;
import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.util.JaldeliaUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared test steps: the event list as MainActivity gets it (fetched, saved, read back), tiles, rows. */
public final class ServerEvents {
    private ServerEvents() {
    }

    public static List<Event> load() {
        List<List<Event>> loaded = new ArrayList<>();
        EventListPresenterImpl presenter = new EventListPresenterImpl(RuntimeEnvironment.getApplication());
        presenter.setView(new EventView() {
            @Override
            public void showLoadedEvents(List<Event> events) {
                loaded.add(events);
            }

            @Override
            public void showError(String message) {
                fail(message);
            }
        });
        presenter.loadEvents();
        StubServerRule.waitFor(() -> !loaded.isEmpty());
        return loaded.get(0);
    }

    /** The intent the home screen's tile starts (the home screen opened with an empty event list). */
    public static Intent startedByTile(int tile) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey, new ArrayList<Event>()))
                .create().get();
        main.onTileSelected(tile);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Row i of a RecyclerView's adapter, created and bound as the list would. */
    public static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The intent as the other activity receives it: through a parcel, not the same objects. */
    public static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(Event.class.getClassLoader());
        return copy;
    }

    public static Event byId(List<Event> events, int id) {
        for (Event event : events) if (event.eventId == id) return event;
        throw new AssertionError("no event " + id);
    }
}
