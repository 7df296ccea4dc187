package org.jaldelia.app.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * ACTION_DIAL only fills in the dialer and places no call. The number comes from the fragment's
 * event.
 */
final class DialClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + fragment.event.contact));
        fragment.startActivity(intent, null);
    }

    DialClickListener(EventDetailsFragment fragment) {
        this.fragment = fragment;
    }

    private final EventDetailsFragment fragment;
}
