package org.jaldelia.app.events;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.festember17.app.R;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.util.JaldeliaUtils;

/**
 * Fragment listing the events of one cluster. A tap opens the event in EventDetailsActivity, and
 * the event it hands back replaces the listed one.
 */
public class EventListFragment extends android.support.v4.app.Fragment implements EventListView,
        OnEventClickListener {

    @Inject
    EventFilterPresenter presenter;

    RecyclerView recyclerView;

    /**
     * Shared by every instance and replaced on each newInstance call, as in EventClusterFragment.
     */
    private static List<Event> events;
    private static String cluster;

    public static EventListFragment newInstance(List<Event> eventsNew, String clusterNew) {
        events = eventsNew;
        cluster = clusterNew;

        return new EventListFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JaldeliaApplication) getActivity().getApplication()).component.injectEventListFragment(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_event_list, container, false);

        recyclerView = rootView.findViewById(R.id.eventlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // filterEvents calls showEvents on the view at once, so the view is set first.
        presenter.setView(this);
        presenter.filterEvents(events, cluster);
        return rootView;
    }

    @Override
    public final void showEvents(List<Event> events) {
        recyclerView.setAdapter(new EventAdapter(events, this));
    }

    @Override
    public final void onEventClick(Event data, View sharedImage) {
        // The extras EventDetailsActivity reads; the tapped title is the shared element.
        Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
        intent.putExtra("EVENT ID", data);
        intent.putExtra("transitionName", sharedImage.getTransitionName());
        // Request code 1, as in ScheduleActivity, brings the changed event back to onActivityResult.
        startActivityForResult(intent, 1, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                sharedImage, sharedImage.getTransitionName()).toBundle());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 carries the changed event: it takes the old one's place in the shared list.
        if (requestCode == 1 && resultCode == 1) {
            Event event = data.getParcelableExtra(JaldeliaUtils.eventParcelableKey);
            for (int i = 0; i < events.size(); i++) {
                if (events.get(i).eventId == event.eventId) events.set(i, event);
            }
            presenter.filterEvents(events, cluster);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        presenter.setView(null);
    }
}
