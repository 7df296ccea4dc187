/*
 * Finds the activity's two views in the source view by id and type and assigns them to its fields.
 * unbind nulls both fields, and a second call throws.
 */
package org.jaldelia.app.events;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.festember17.app.R;

public class EventDetailsActivity_ViewBinding implements Unbinder {
  private EventDetailsActivity target;

  public EventDetailsActivity_ViewBinding(EventDetailsActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'frameLayout'", FrameLayout.class);
    target.eventNameTextView = Utils.findRequiredViewAsType(source, R.id.eventNameTextView, "field 'eventNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EventDetailsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later unbind fails fast.
    this.target = null;

    target.frameLayout = null;
    target.eventNameTextView = null;
  }
}
