/*
 * Shows the clusters in the events given to newInstance as a two-column grid and passes a tapped
 * cluster's name to the selection listener. newInstance stores the events and listener in static
 * fields, so the most recent call applies to every instance. onCreate injects the presenter.
 * onCreateView then binds this fragment as the presenter's view and asks it to process the events,
 * and the presenter answers through showClusters. onDestroyView unbinds the view.
 */
package org.jaldelia.app.events;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.festember17.app.R;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

/**
 * Fragment containing list of clusters
 */
public class EventClusterFragment extends android.support.v4.app.Fragment implements ClusterListView,
        ClusterAdapter.ClusterClickListener {

    @Inject
    EventClusterPresenter presenter;

    RecyclerView recyclerView;

    private static List<Event> events;

    public static EventClusterFragment newInstance(List<Event> eventsNew,
                                                   ClusterSelectionListener listener) {
        events = eventsNew;
        EventClusterFragment.listener = listener;

        return new EventClusterFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JaldeliaApplication) getActivity().getApplication()).component.injectEventClusterFragment(this);
        ((android.support.v7.app.AppCompatActivity) getActivity()).getDelegate().getSupportActionBar()
                .setTitle("Events");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cluster_list,
                container, false);

        recyclerView = rootView.findViewById(R.id.clusterlist);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // The view must be set before processEvents, which calls showClusters on it right away.
        presenter.setView(this);
        presenter.processEvents(events);
        return rootView;
    }

    @Override
    public final void showClusters(List<String> clusters) {
        // Each call builds a new adapter that replaces the grid's content; this fragment acts as
        // the adapter's click listener.
        recyclerView.setAdapter(new ClusterAdapter(clusters, this));
    }

    @Override
    public final void onClusterClick(String name) {
        listener.onClusterSelected(name);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's reference to this fragment once the fragment's views are
        // destroyed.
        presenter.setView(null);
    }


    private static ClusterSelectionListener listener;

    public interface ClusterSelectionListener {
        void onClusterSelected(String cluster);
    }
}
