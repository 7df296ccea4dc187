/*
 * ButterKnife binding for QrDisplayActivity. It finds the QR image view by id in the given root
 * and clears it again on unbind. ButterKnife.bind(this) in onCreate builds it from the window's
 * view.
 */
package org.jaldelia.app.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.festember17.app.R;

public class QrDisplayActivity_ViewBinding implements Unbinder {
    private QrDisplayActivity target;

    public QrDisplayActivity_ViewBinding(QrDisplayActivity target, View view) {
        this.target = target;
        target.qrImageView = Utils.findRequiredViewAsType(view, R.id.qrDisplayImageView, "field 'qrImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        QrDisplayActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.qrImageView = null;
        }
    }
}
