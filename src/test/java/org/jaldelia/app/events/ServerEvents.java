package org.jaldelia.app.events;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The event list as MainActivity gets it: fetched from the server, saved, and read back. */
public final class ServerEvents {
    private ServerEvents() {
    }

    public static List<Event> load() {
        List<List<Event>> loaded = new ArrayList<>();
        EventListPresenterImpl presenter = new EventListPresenterImpl(RuntimeEnvironment.getApplication());
        presenter.setView(new EventView() {
            @Override
            public void showEvents2(List<Event> events) {
                loaded.add(events);
            }

            @Override
            public void showError(String message) {
                fail(message);
            }
        });
        presenter.loadEvents();
        waitUntil(() -> !loaded.isEmpty());
        return loaded.get(0);
    }

    /** Runs the main looper until the condition holds (background Rx work runs on real threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Row i of a RecyclerView's adapter, created and bound as the list would. */
    public static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    public static Event byId(List<Event> events, int id) {
        for (Event event : events) if (event.eventId == id) return event;
        throw new AssertionError("no event " + id);
    }
}
