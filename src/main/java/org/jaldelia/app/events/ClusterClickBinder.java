/*
 * Forwards a tap on a cluster card to the adapter's listener, using the name the holder carries at
 * the moment of the tap; nothing happens when no listener is set.
 */
package org.jaldelia.app.events;

import android.view.View;

final class ClusterClickBinder implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onClusterClick(holder.clusterName);
        }
    }

    ClusterClickBinder(ClusterAdapter adapter, ClusterAdapter.ClusterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    private final ClusterAdapter adapter;
    private final ClusterAdapter.ClusterViewHolder holder;
}
