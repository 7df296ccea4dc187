/*
 * Opens a chooser of navigation apps for the fragment's event location, placing locationY first
 * and locationX second in the query. If no app handles the navigation URI, a short toast is shown
 * instead.
 */
package org.jaldelia.app.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class NavigateClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("google.navigation:q=" + fragment.event.locationY + "," + fragment.event.locationX));
        Intent chooser = Intent.createChooser(intent, "Choose app to navigate");
        // The check uses the plain intent, since the chooser intent would resolve to the system
        // chooser itself.
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            fragment.getActivity().startActivity(chooser);
        } else {
            Toast.makeText(fragment.getActivity(), "You do not have Google Maps installed", Toast.LENGTH_SHORT).show();
        }
    }

    NavigateClickListener(EventDetailsFragment fragment) {
        this.fragment = fragment;
    }

    private final EventDetailsFragment fragment;
}
