/*
 * Generated binding for the event details fragment. The constructor looks up each of the eleven
 * annotated views in the inflated layout by id and assigns it to the matching package-visible
 * field on the fragment, checking both that the view exists and that it has the expected type. The
 * description string passed with each lookup names the field, so a failed lookup can say which
 * binding broke. unbind clears the stored target first and then nulls every view field. Calling
 * unbind a second time throws IllegalStateException because the target is already gone. Any new
 * @BindView field in the fragment needs a matching lookup and reset here.
 */
package org.jaldelia.app.events;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.festember17.app.R;

public class EventDetailsFragment_ViewBinding implements Unbinder {
  private EventDetailsFragment target;

  public EventDetailsFragment_ViewBinding(EventDetailsFragment target, View source) {
    this.target = target;

    // Each field name string is used only in the error raised when the view is missing or of the
    // wrong type.
    target.mEventCardView = Utils.findRequiredViewAsType(source, R.id.cardview_event_details, "field 'mEventCardView'", CardView.class);
    target.mEventNameView = Utils.findRequiredViewAsType(source, R.id.textview_content_event_name, "field 'mEventNameView'", TextView.class);
    target.mEventVenueView = Utils.findRequiredViewAsType(source, R.id.textview_venue, "field 'mEventVenueView'", TextView.class);
    target.mEventDescpView = Utils.findRequiredViewAsType(source, R.id.textview_event_description, "field 'mEventDescpView'", TextView.class);
    target.mEventStartTimeView = Utils.findRequiredViewAsType(source, R.id.textview_start_time, "field 'mEventStartTimeView'", TextView.class);
    target.mEventEndTimeView = Utils.findRequiredViewAsType(source, R.id.textview_end_time, "field 'mEventEndTimeView'", TextView.class);
    target.mEventDate = Utils.findRequiredViewAsType(source, R.id.textview_date, "field 'mEventDate'", TextView.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.button_register, "field 'registerButton'", Button.class);
    target.mEventCluster = Utils.findRequiredViewAsType(source, R.id.textview_cluster, "field 'mEventCluster'", TextView.class);
    target.navigateButton = Utils.findRequiredViewAsType(source, R.id.imageButton_navigation, "field 'navigateButton'", ImageButton.class);
    target.contactButton = Utils.findRequiredViewAsType(source, R.id.contactButton, "field 'contactButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    EventDetailsFragment target = this.target;
    // A second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment keeps no views after
    // unbind.
    target.mEventCardView = null;
    target.mEventNameView = null;
    target.mEventVenueView = null;
    target.mEventDescpView = null;
    target.mEventStartTimeView = null;
    target.mEventEndTimeView = null;
    target.mEventDate = null;
    target.registerButton = null;
    target.mEventCluster = null;
    target.navigateButton = null;
    target.contactButton = null;
  }
}
