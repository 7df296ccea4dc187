/*
 * View contract that the cluster presenter pushes distinct cluster names into.
 */
package org.jaldelia.app.events;

import java.util.List;

public interface ClusterListView {
    void showClusters(List<String> clusters);

}
