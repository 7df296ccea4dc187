/*
 * Implemented by ProfileFragment; receives the name, a possibly null QR bitmap and the subscribed
 * events.
 */
package org.jaldelia.app.profile;

import android.graphics.Bitmap;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface ProfileView {

    void showProfile(String name, Bitmap qrImage, List<Event> regEvents);

}
