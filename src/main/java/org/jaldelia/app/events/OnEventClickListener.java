/*
 * Receives the tapped event and the view to use as a shared transition element.
 */
package org.jaldelia.app.events;

import android.view.View;

public interface OnEventClickListener {
    void onEventClick(Event data, View sharedImage);
}
