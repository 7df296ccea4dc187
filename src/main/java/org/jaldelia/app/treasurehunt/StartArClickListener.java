package org.jaldelia.app.treasurehunt;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.festember17.app.R;

import org.jaldelia.app.treasurehunt.navigation.CameraFragment;

/**
 * Opens the AR view (CameraFragment) over the map; Back returns to the map. Without the camera
 * permission it asks for it under request code 10001 instead.
 */
final class StartArClickListener implements View.OnClickListener {
    private final TreasureHuntActivity activity;

    @Override
    public final void onClick(View v) {
        TreasureHuntActivity act = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && act.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA}, 10001);
            return;
        }
        act.cameraFragment = new CameraFragment();
        act.getSupportFragmentManager().beginTransaction()
                .add(R.id.content_frame, act.cameraFragment)
                .addToBackStack(null)
                .commit();
    }

    StartArClickListener(TreasureHuntActivity activity) {
        this.activity = activity;
    }
}
