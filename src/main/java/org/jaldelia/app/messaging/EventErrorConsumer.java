package org.jaldelia.app.messaging;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Takes the failure of the event-id lookup (no stored, subscribed event with that id): the message
 * is dropped and only logged.
 */
final class EventErrorConsumer implements Consumer<Throwable> {
    static final EventErrorConsumer INSTANCE = new EventErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        Log.d("gcm_status", "No notification: no single subscribed event for the message", throwable);
    }

    private EventErrorConsumer() {
    }
}
