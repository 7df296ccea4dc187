/*
 * Receives the event list through the launching intent, shows the cluster fragment in the frame
 * layout, and acts as that fragment's selection listener. A chosen cluster swaps in an event list
 * fragment built from the same list and the cluster name. The event list transaction goes on the
 * back stack, so Back returns to the clusters.
 */
package org.jaldelia.app.events;

import android.os.Bundle;

import com.festember17.app.R;

import org.jaldelia.app.util.JaldeliaUtils;

import java.util.List;

/**
 * Activity which hosts navigation to the Events list
 */

public class ClusterListActivity extends android.support.v7.app.AppCompatActivity implements EventClusterFragment.ClusterSelectionListener{

    /**
     * Kept so the list given to the cluster fragment can also be passed to every event list
     * fragment opened later.
     */
    private List<Event> events;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cluster_list);

        // Read before any fragment is built; without this extra the list is null and both
        // fragments receive null.
        events = getIntent().getParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey);

        // The fragment is tagged with its class name. This runs on every onCreate, including after
        // recreation, and replaces whatever the frame holds. The same fade pair covers entering,
        // exiting and popping.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.card_fade_in, R.animator.card_fade_out,
                        R.animator.card_fade_in, R.animator.card_fade_out)
                .replace(R.id.clusterListFrameLayout, EventClusterFragment.newInstance(events, this), EventClusterFragment.class.getName())
                .commit();
    }

    /**
     * To open selected Cluster
     *
     * @param cluster The selected cluster
     */
    @Override
    public final void onClusterSelected(String cluster) {

        // Unlike the transaction in onCreate, this one also calls addToBackStack(null) before
        // committing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.clusterListFrameLayout, EventListFragment.newInstance(events, cluster), EventListFragment.class.getName())
                .addToBackStack(null)
                .commit();
    }

}
