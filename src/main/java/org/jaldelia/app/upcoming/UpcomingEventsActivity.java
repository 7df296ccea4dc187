/*
 * Screen listing upcoming events. onCreate sets up the list, gets the presenter injected and
 * registers this activity as its view. Each onResume asks the presenter to load, and the presenter
 * answers through showEvents. Tapping an event opens the details screen, passing the event and its
 * image's transition name as extras. onDestroy clears the presenter's view so the presenter no
 * longer holds this activity.
 */
package org.jaldelia.app.upcoming;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.festember17.app.R;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventAdapter;
import org.jaldelia.app.events.EventDetailsActivity;
import org.jaldelia.app.events.EventListView;
import org.jaldelia.app.events.OnEventClickListener;

/**
 * Lists the events that have not started yet, soonest first. The list is read again on every
 * resume, so a subscription changed in the details screen shows when an event is opened again.
 */
public class UpcomingEventsActivity extends AppCompatActivity implements EventListView, OnEventClickListener {

    @Inject
    UpcomingEventsPresenter presenter;

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_events);
        ((JaldeliaApplication) getApplication()).component.injectUpcomingEventsActivity(this);

        recyclerView = findViewById(R.id.upcomingRecyclerView);
        // Without a layout manager, the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter.setView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadUpcomingEvents();
    }

    @Override
    public void showEvents(List<Event> events) {
        // A fresh adapter each time replaces the whole list rather than updating the old one.
        recyclerView.setAdapter(new EventAdapter(events, this));
    }

    @Override
    public void onEventClick(Event data, View sharedImage) {
        Intent intent = new Intent(this, EventDetailsActivity.class);
        // The whole event travels as an extra, so Event must be Serializable or Parcelable; the
        // details screen reads it under this key.
        intent.putExtra("EVENT ID", data);
        intent.putExtra("transitionName", sharedImage.getTransitionName());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.setView(null);
    }
}
