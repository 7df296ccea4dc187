/*
 * ButterKnife binding for ProfileFragment's inner ViewHolder. The constructor looks up five views
 * by id inside the given root and stores them on the holder, and unbind clears them again.
 * ButterKnife.bind in the ViewHolder constructor finds this class by its name.
 */
package org.jaldelia.app.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.festember17.app.R;

public class ProfileFragment$ViewHolder_ViewBinding implements Unbinder {
    private ProfileFragment.ViewHolder holder;

    public ProfileFragment$ViewHolder_ViewBinding(ProfileFragment.ViewHolder target, View view) {
        this.holder = target;
        // If an id is absent from the layout or the view has another type, findRequiredViewAsType
        // throws an exception that names the field given in the third argument.
        target.userTextView = Utils.findRequiredViewAsType(view, R.id.userNameTextView, "field 'userTextView'", TextView.class);
        target.qrImageView = Utils.findRequiredViewAsType(view, R.id.qrImageView, "field 'qrImageView'", ImageView.class);
        target.profileLinearLayout = Utils.findRequiredViewAsType(view, R.id.profileLinearLayout, "field 'profileLinearLayout'", LinearLayout.class);
        target.regEventsListView = Utils.findRequiredViewAsType(view, R.id.registeredEventsListView, "field 'regEventsListView'", ListView.class);
        target.regTextView = Utils.findRequiredViewAsType(view, R.id.registeredTextView, "field 'regTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfileFragment.ViewHolder target = this.holder;
        // A second unbind finds holder null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.userTextView = null;
            target.qrImageView = null;
            target.profileLinearLayout = null;
            target.regEventsListView = null;
            target.regTextView = null;
        }
    }
}
