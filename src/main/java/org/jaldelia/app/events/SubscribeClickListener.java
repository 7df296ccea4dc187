package org.jaldelia.app.events;

import android.app.ProgressDialog;
import android.view.View;

/**
 * Reads the event from the fragment it was set on, so a click acts on the event that fragment
 * shows. A click while subscribed unsubscribes; otherwise it subscribes.
 */
final class SubscribeClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        EventDetailsFragment fragment1 = fragment;
        int eventId = fragment1.event.eventId;
        fragment1.progressDialog = new ProgressDialog(fragment1.getActivity());
        if (Boolean.valueOf(fragment1.event.subscribed)) {
            fragment1.progressDialog.setMessage("UnSubscribing for Event...");
            fragment1.presenter.unsubscribe(eventId);
        } else {
            fragment1.progressDialog.setMessage("Subscribing for Event...");
            fragment1.presenter.subscribe(eventId);
        }
        // The dialog cannot be cancelled by the user, so it stays up until code dismisses it.
        fragment1.progressDialog.setCancelable(false);
        fragment1.progressDialog.show();
    }

    SubscribeClickListener(EventDetailsFragment fragment) {
        this.fragment = fragment;
    }

    private final EventDetailsFragment fragment;
}
