package org.jaldelia.app.events;

import android.app.ProgressDialog;
import android.view.View;

/**
 * Reads the event from the fragment it was set on, so a click acts on the event that fragment
 * shows. A click while subscribed unsubscribes; otherwise it subscribes.
 */
final class SubscribeClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        int eventId = fragment.event.eventId;
        fragment.progressDialog = new ProgressDialog(fragment.getActivity());
        if (fragment.event.subscribed) {
            fragment.progressDialog.setMessage("UnSubscribing for Event...");
            fragment.presenter.unsubscribe(eventId);
        } else {
            fragment.progressDialog.setMessage("Subscribing for Event...");
            fragment.presenter.subscribe(eventId);
        }
        // The dialog cannot be cancelled by the user, so it stays up until code dismisses it.
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.show();
    }

    SubscribeClickListener(EventDetailsFragment fragment) {
        this.fragment = fragment;
    }

    private final EventDetailsFragment fragment;
}
