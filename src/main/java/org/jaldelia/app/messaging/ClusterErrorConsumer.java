package org.jaldelia.app.messaging;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Takes the failure of the cluster lookup (no subscribed event in the cluster): the message is
 * dropped and only logged.
 */
final class ClusterErrorConsumer implements Consumer<Throwable> {
    static final ClusterErrorConsumer INSTANCE = new ClusterErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        Log.d("gcm_status", "No notification: no subscribed event in the cluster", throwable);
    }

    private ClusterErrorConsumer() {
    }
}
