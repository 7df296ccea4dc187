package org.jaldelia.app.treasurehunt;

import a.b.l;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.q;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.festember17.app.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ac;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.d;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.treasurehunt.data.TreasureHuntPresenter;
import org.jaldelia.app.treasurehunt.data.TreasureHuntRepository;
import org.jaldelia.app.treasurehunt.model.Treasure;
import org.jaldelia.app.treasurehunt.navigation.CameraFragment;
import org.jaldelia.app.treasurehunt.navigation.CompassView;
import org.jaldelia.app.treasurehunt.navigation.TreasureMapController;

/**
 * Map screen of the treasure hunt. It tracks the device location, draws treasures from the
 * presenter, and runs a five second timer while resumed. Claims are sent when a treasure is
 * reached or captured.
 */
public class TreasureHuntActivity extends android.support.v7.app.c_2 implements
        com.google.android.gms.common.api.e.b_2,
        com.google.android.gms.common.api.e.c_2,
        com.google.android.gms.location.c_2, com.google.android.gms.maps.e,
        TreasureHuntPresenter.TreasureHuntView,
        CameraFragment.CameraViewListener, TreasureMapController.MapInteractionListener {

    @BindView(R.id.buttonLeaderBoard)
    FloatingActionButton buttonLeaderBoard;
    @BindView(R.id.buttonStartAR)
    FloatingActionButton buttonAR;
    private LocationRequest locationRequest;
    private com.google.android.gms.maps.c_2 map;
    private com.google.android.gms.common.api.e apiClient;
    private Location lastLocation;
    private d myMarker;
    private ProgressDialog progressDialog;
    CameraFragment treasureMap;
    @Inject
    TreasureHuntRepository presenter;
    private TreasureMapController mapPresenter;
    private l<Long> timer;
    private a.b.b.b_2 timerSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_treasure_hunt);
        JaldeliaApplication pr = (JaldeliaApplication) getApplication();
        // Injection must run before onResume uses presenter. ButterKnife.bind must run before the
        // click listeners below are attached, or both buttons are still null.
        pr.component.inject(this);
        ButterKnife.bind(this);

        // updates every second with high accuracy
        locationRequest = new LocationRequest();
        LocationRequest.a();
        locationRequest.b = 1000L;
        // With b at 1000 this would derive 166, which is 1000 / 6.0 truncated. The lines below set
        // c to 1000 regardless.
        if (!locationRequest.d) {
            locationRequest.c = (long) (locationRequest.b / 6.0);
        }
        LocationRequest.a();
        locationRequest.d = true;
        locationRequest.c = 1000L;
        locationRequest.a = 100;

        // registers the location api and this activity's connection callbacks
        com.google.android.gms.common.api.e.a_2 apiClientFactory = new com.google.android.gms.common.api.e.a_2(this);
        com.google.android.gms.common.api.a_2<Object> locationApi = com.google.android.gms.location.d.a;
        ac.a(locationApi, "Api must not be null");
        apiClientFactory.d.put(locationApi, null);
        List list = Collections.emptyList();
        apiClientFactory.c.addAll(list);
        apiClientFactory.b.addAll(list);
        ac.a(this, "Listener must not be null");
        apiClientFactory.e_3.add(this);
        ac.a(this, "Listener must not be null");
        apiClientFactory.f.add(this);
        apiClient = apiClientFactory.b();

        mapPresenter = new TreasureMapController(this);
        q transaction = c().a();
        transaction.a(R.id.content_frame, mapPresenter.mapFragment);
        transaction.c();

        buttonAR.setOnClickListener(new StartArClickListener(this));

        buttonLeaderBoard.setOnClickListener(new LeaderBoardClickListener(this));

        // The timer is only built here. Ticks reach TimerTickConsumer only through the
        // subscription made in onResume and disposed in onPause.
        timer = l.interval(5, TimeUnit.SECONDS);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Claiming treasure...");
        // Not cancelable, so a pending claim cannot be dismissed by the user; onClaimFailed
        // dismisses it.
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        apiClient.b();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (apiClient.d())
            apiClient.c();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates start here only when d() is true; otherwise they start when a(Bundle) is called.
        if (apiClient.d())
            startLocationUpdates();
        // The view is attached before loading so the load result can reach this activity. onPause
        // detaches it again with null.
        presenter.attachView(this);
        presenter.loadTreasures();
        // The subscription is kept so onPause can dispose it; each resume starts a fresh five
        // second schedule.
        timerSubscription = timer.observeOn(a.b.i.a_2.d()).subscribe(new TimerTickConsumer(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (apiClient.d())
            com.google.android.gms.location.d.b.a(apiClient, this);
        // timerSubscription is set only in onResume, so this relies on onResume having run before.
        timerSubscription.dispose();
        presenter.attachView(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only codes 10001 and 9009 are handled. Results for any other code, including 1 from
        // startLocationUpdates, pass through without action.
        switch (requestCode) {
            case 10001:
                // An empty result array, as when the request is interrupted, counts as denied.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Can't use AR", Toast.LENGTH_SHORT).show();
                }
                break;
            case 9009:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Without this permission the screen cannot work, so the activity closes.
                    finish();
                }
                break;
        }
    }

    @Override
    public final void a(Location location) {
        lastLocation = location;
        if (mapPresenter != null) {
            TreasureMapController controller = mapPresenter;
            controller.currentLocation = location;
            // Any exception while drawing is printed and swallowed, so the AR and compass update
            // below still runs.
            try {
                // The marker is created on the first fix and only moved after that.
                if (controller.myMarker != null) {
                    controller.myMarker.a(new LatLng(location.getLatitude(), location.getLongitude()));
                } else {
                    controller.markerOptions.a = new LatLng(location.getLatitude(), location.getLongitude());
                    controller.myMarker = controller.map.a(controller.markerOptions);
                    controller.myMarker.a(Integer.valueOf(-1));
                }
                // green circle around the current position
                CircleOptions options = new CircleOptions();
                options.a = new LatLng(location.getLatitude(), location.getLongitude());
                options.b = 100.0;
                options.d = -16711936;
                if (controller.rangeCircle != null) {
                    controller.rangeCircle.a();
                }
                controller.rangeCircle = controller.map.a(options);
                controller.drawTreasures();
                if (controller.map != null) {
                    controller.map.a(com.google.android.gms.maps.b_2.a(new LatLng(
                            controller.currentLocation.getLatitude(), controller.currentLocation.getLongitude())));
                    controller.map.b(com.google.android.gms.maps.b_2.a());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.wtf("wtf", location.getLatitude() + "," + location.getLongitude());
        }
        // Skipped while treasureMap is null; in that case only the map is updated.
        if(treasureMap!=null)
        {
            treasureMap.arView.setCurrentLocation(lastLocation);
            CompassView compass = treasureMap.compassView;
            // Fields are set before invalidate so the redraw it triggers sees the new location.
            compass.currentLocation = lastLocation;
            compass.locationKnown = true;
            compass.invalidate();
            treasureMap.arView.setTreasures(TreasureHuntPresenter.getTreasures());
            treasureMap.compassView.setTreasures(TreasureHuntPresenter.getTreasures());
        }
    }

    @Override
    public final void a(Bundle connectionHint) {
        startLocationUpdates();
    }

    private void startLocationUpdates() {
        // From Android M on the permission is checked at runtime. Without it the method asks and
        // returns, and no updates are requested until it is called again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                android.support.v4.app.a_2.a(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, 1);
                return;
            }
        }
        // Both GPS and network providers must be on. If either is off, the user is prompted
        // instead of updates being requested.
        if (!isLocationEnabled()) {
            // prompt with yes and no buttons
            android.support.v7.app.b_2.a_2 builder = new android.support.v7.app.b_2.a_2(this);
            builder.a.h = builder.a.a.getText(R.string.location_prompt_text);
            LocationPromptYesListener yesListener = new LocationPromptYesListener(this);
            builder.a.i = builder.a.a.getText(R.string.yes_text);
            builder.a.j = yesListener;
            LocationPromptNoListener noListener = new LocationPromptNoListener(this);
            builder.a.k = builder.a.a.getText(R.string.no_text);
            builder.a.l = noListener;
            Dialog dialog = builder.b();
            dialog.setCanceledOnTouchOutside(false);
            // The prompt can only be closed through its yes or no buttons.
            dialog.setCancelable(false);
            dialog.show();
        } else
            com.google.android.gms.location.d.b.a(apiClient, locationRequest, this);
    }

    private boolean isLocationEnabled() {
        LocationManager lManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
        // A provider check that throws counts as disabled.
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}
        try {
            network_enabled = lManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}
        return gps_enabled && network_enabled;
    }

    @Override
    public final void a(int cause) {

    }

    @Override
    public final void a(ConnectionResult result) {
        // On a failed result the user sees both messages and the activity closes; there is no
        // retry.
        Toast.makeText(this, "Please Install Google Play services from the store", Toast.LENGTH_SHORT)
                .show();
        Toast.makeText(this, result.d, Toast.LENGTH_SHORT)
                .show();
        finish();
    }

    @Override
    public final void a(com.google.android.gms.maps.c_2 gmap) {
        try {
            // Any failure applying the style is ignored, so map setup below still runs.
            gmap.a(MapStyleOptions.a(this));
        } catch (Exception e) {

        }
        map = gmap;
        map.a(com.google.android.gms.maps.b_2.a(new LatLng(10.7581308, 78.8133054)));
        map.b(com.google.android.gms.maps.b_2.a());
        // A marker is placed here only when a fix arrived before the map was ready.
        if (lastLocation != null) {
            MarkerOptions options = new MarkerOptions()
                    .a(new LatLng(lastLocation.getLatitude(),
                            lastLocation.getLongitude()));
            options.a = "My Location";
            myMarker = map.a(options);
        }
    }

    @Override
    public final void onTreasuresLoaded(List<Treasure> treasures) {
        if (mapPresenter != null) {
            TreasureMapController controller = mapPresenter;
            controller.treasures = treasures;
            // Without a known location nothing is drawn now; the next location update draws the
            // stored treasures.
            if (controller.currentLocation != null) {
                controller.drawTreasures();
            }
        }
        if (treasureMap != null) {
            treasureMap.arView.setTreasures(treasures);
            treasureMap.compassView.setTreasures(treasures);
        }
    }

    @Override
    public final void onClaimFailed(String reason) {
        progressDialog.dismiss();
        android.support.v7.app.b_2.a_2 builder = new android.support.v7.app.b_2.a_2(this);
        builder.a("Good try");
        builder.b(reason);
        builder.a();
        builder.a("OK", (dialog, whichButton) -> dialog.dismiss());
        Dialog dialog = builder.b();
        dialog.show();
    }

    @Override
    public final void onTreasureReached(int treasureId) {
        // The dialog stays up while the claim is pending; onClaimFailed dismisses it.
        progressDialog.show();
        progressDialog.setCancelable(false);
        presenter.claimTreasure(treasureId);
    }

    @Override
    public final void onTreasureCaptured(int treasureId) {
        progressDialog.show();
        // Reached and captured treasures take the same claim path through the presenter.
        presenter.claimTreasure(treasureId);
    }

    @Override
    public void onBackPressed() {
        if (c().d() > 0) {
            c().b();
        } else {
            super.onBackPressed();
        }
    }
}
