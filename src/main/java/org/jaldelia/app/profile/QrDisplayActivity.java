/*
 * Shows the user's QR image full screen; it is opened from the profile with a shared-element
 * transition.
 */
package org.jaldelia.app.profile;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.festember17.app.R;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

public class QrDisplayActivity extends android.support.v7.app.AppCompatActivity {

    @BindView(R.id.qrDisplayImageView)
    ImageView qrImageView;

    @Inject
    Profile qrBitmapLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_display);
        ButterKnife.bind(this);
        // On Lollipop and later, the enter transition waits until the bitmap below is set, so the
        // shared image animates to its final content. Injection must come before loadQrBitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
        }

        ((JaldeliaApplication)getApplication())
                .component
                .injectQrDisplayActivity(this);
        // A null result from loadQrBitmap leaves the image view empty.
        qrImageView.setImageBitmap(qrBitmapLoader.loadQrBitmap());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startPostponedEnterTransition();
        }
    }
}
