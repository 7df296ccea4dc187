/*
 * Runs the treasure hunt map screen. It connects a Google API client for fused location, hosts the
 * map fragment of a TreasureMapController, and serves as the view for TreasureHuntPresenter. Each
 * location fix goes from onLocationChanged into the controller's circles and markers and, while a
 * camera fragment is set, into its radar and compass. The presenter is attached and treasures are
 * loaded on every resume, and the view is set to null on pause; a five-second timer runs only
 * between onResume and onPause. The client connects in onStart and disconnects in onStop, and a
 * treasure claim shows a progress dialog until the claim result comes back.
 */
package org.jaldelia.app.treasurehunt;

import io.reactivex.Observable;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.festember17.app.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.maps.MapsActivity;
import org.jaldelia.app.treasurehunt.model.ApiResponse;
import org.jaldelia.app.treasurehunt.presenter.TreasureHuntPresenterImpl;
import org.jaldelia.app.treasurehunt.presenter.TreasureHuntPresenter;
import org.jaldelia.app.treasurehunt.model.Treasure;
import org.jaldelia.app.treasurehunt.navigation.CameraFragment;
import org.jaldelia.app.treasurehunt.navigation.CompassView;
import org.jaldelia.app.treasurehunt.navigation.TreasureMapController;

/**
 * The activity itself implements the client, location, map and presenter callbacks, so it passes
 * this as the listener to the client builder, requestLocationUpdates and the presenter.
 */
public class TreasureHuntActivity extends android.support.v7.app.AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener, OnMapReadyCallback,
        TreasureHuntPresenterImpl.TreasureHuntView,
        CameraFragment.CameraViewListener, TreasureMapController.MapInteractionListener {

    @BindView(R.id.buttonLeaderBoard)
    FloatingActionButton buttonLeaderBoard;
    @BindView(R.id.buttonStartAR)
    FloatingActionButton buttonAR;
    /**
     * Built once in onCreate and reused by every requestLocationUpdates call.
     */
    private LocationRequest locationRequest;
    private GoogleMap map;
    private GoogleApiClient apiClient;
    /**
     * Null until the first fix arrives; onMapReady adds the My Location marker only when this is
     * set.
     */
    private Location lastLocation;
    private Marker myMarker;
    private ProgressDialog progressDialog;
    CameraFragment cameraFragment;
    @Inject
    TreasureHuntPresenter presenter;
    private TreasureMapController mapController;
    /**
     * A cold interval observable: each subscribe in onResume starts its own count from 0, with the
     * first tick five seconds after subscribing.
     */
    private Observable<Long> timer;
    private io.reactivex.disposables.Disposable timerSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_treasure_hunt);
        ((JaldeliaApplication) getApplication()).component.injectTreasureHuntActivity(this);
        // Binding comes after setContentView so the two buttons can be found; both are used below.
        ButterKnife.bind(this);

        // updates every second with high accuracy
        locationRequest = new LocationRequest();
        LocationRequest.create();
        locationRequest.setInterval(1000L);
        // With an interval of 1000 this would derive 166, which is 1000 / 6.0 truncated. The lines
        // below set the fastest interval to 1000 regardless.
        if (!locationRequest.isFastestIntervalExplicitlySet()) {
            locationRequest.setFastestInterval((long) (locationRequest.getInterval() / 6.0));
        }
        LocationRequest.create();
        // Setting the fastest interval to the same 1000 ms means fixes are never delivered more
        // often than once per second.
        locationRequest.setFastestInterval(1000L);
        // High accuracy asks the fused provider to prefer the most precise source it has.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // registers the location api and this activity's connection callbacks
        GoogleApiClient.Builder apiClientFactory = new GoogleApiClient.Builder(this);
        Api<Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
        Preconditions.checkNotNull(locationApi, "Api must not be null");
        apiClientFactory.addApi(locationApi);
        Preconditions.checkNotNull(this, "Listener must not be null");
        apiClientFactory.addConnectionCallbacks(this);
        Preconditions.checkNotNull(this, "Listener must not be null");
        apiClientFactory.addOnConnectionFailedListener(this);
        // The client is only built here; onStart connects it, and onConnected then starts location
        // updates.
        apiClient = apiClientFactory.build();

        // Created before the transaction below, which adds the controller's mapFragment to the
        // layout.
        mapController = new TreasureMapController(this);
        // The map is a platform fragment (play-services-maps 17's SupportMapFragment needs AndroidX),
        // so it goes through the platform fragment manager.
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, mapController.mapFragment);
        transaction.commit();

        buttonAR.setOnClickListener(new StartArClickListener(this));

        buttonLeaderBoard.setOnClickListener(new LeaderBoardClickListener(this));

        timer = Observable.interval(5, TimeUnit.SECONDS);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Claiming treasure...");
        // Not cancelable, so a pending claim cannot be dismissed by the user; onClaimFailed
        // or onTreasureClaimed dismisses it.
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The connection is asynchronous; onConnected or onConnectionFailed follows.
        apiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // disconnect is called only on a client that is connected.
        if (apiClient.isConnected())
            apiClient.disconnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates start here only when connected; otherwise they start when onConnected is called.
        if (apiClient.isConnected())
            startLocationUpdates();
        // attachView comes first, so the presenter already holds this view when loadTreasures is
        // called.
        presenter.attachView(this);
        presenter.loadTreasures();
        // Ticks are observed on a thread from Schedulers.newThread, not on the main thread. The
        // Disposable is kept so that onPause can end this subscription.
        timerSubscription = timer.observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(new TimerTickConsumer(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: location updates are removed while connected, the timer subscription
        // made in onResume is disposed, and the presenter's view is set to null.
        if (apiClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        timerSubscription.dispose();
        presenter.attachView(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only codes 10001 (camera, StartArClickListener) and 9009 (location, startLocationUpdates)
        // are handled. Results for any other code pass through without action.
        switch (requestCode) {
            case 10001:
                // An empty grantResults, which is what an interrupted request returns, counts as a
                // denial. AR is refused with a toast, but the activity stays open.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Can't use AR", Toast.LENGTH_SHORT).show();
                }
                break;
            case 9009:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Without the location permission the screen closes.
                    finish();
                }
                break;
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Stored first, so onMapReady and the camera fragment code below see the newest fix.
        lastLocation = location;
        if (mapController != null) {
            TreasureMapController controller = mapController;
            controller.currentLocation = location;
            // Any exception from these map calls is printed and swallowed, including one from a
            // map that is not ready, so the log line and the camera-fragment update still run.
            try {
                // The first fix builds the user circle from controller.circleOptions and tags it
                // -1; later fixes only move its centre.
                if (controller.userMarker != null) {
                    controller.userMarker.setCenter(new LatLng(location.getLatitude(), location.getLongitude()));
                } else {
                    controller.circleOptions.center(new LatLng(location.getLatitude(), location.getLongitude()));
                    controller.userMarker = controller.googleMap.addCircle(controller.circleOptions);
                    controller.userMarker.setTag(Integer.valueOf(-1));
                }
                // green circle around the current position
                CircleOptions options = new CircleOptions();
                options.center(new LatLng(location.getLatitude(), location.getLongitude()));
                // The radius is in metres. A new 100 m circle is added on each fix after the
                // previous one is removed, so only one green circle exists at a time.
                options.radius(100.0);
                options.strokeColor(Color.GREEN);
                if (controller.treasureMarker != null) {
                    controller.treasureMarker.remove();
                }
                controller.treasureMarker = controller.googleMap.addCircle(options);
                // Markers are redrawn after currentLocation is set above.
                controller.refreshMarkers();
                if (controller.googleMap != null) {
                    controller.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(
                            controller.currentLocation.getLatitude(), controller.currentLocation.getLongitude())));
                    controller.googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.wtf("wtf", location.getLatitude() + "," + location.getLongitude());
        }
        // Skipped while cameraFragment is null; in that case only the map is updated.
        if(cameraFragment!=null)
        {
            cameraFragment.radarView.setCurrentLocation(lastLocation);
            CompassView compass = cameraFragment.compassView;
            compass.currentLocation = lastLocation;
            compass.locationReady = true;
            compass.invalidate();
            // Treasures come from a static getter on TreasureHuntPresenterImpl, not from this
            // activity's presenter field.
            cameraFragment.radarView.setTreasures(TreasureHuntPresenterImpl.getTreasures());
            cameraFragment.compassView.setTreasures(TreasureHuntPresenterImpl.getTreasures());
        }
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        // The client calls this once the connection succeeds; onResume also calls
        // startLocationUpdates when the client is already connected.
        startLocationUpdates();
    }

    private void startLocationUpdates() {
        // The runtime permission is checked only on API 23 and above; on older versions this check
        // is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, 9009);
                // Returns without requesting updates; the user's answer arrives in
                // onRequestPermissionsResult under code 9009.
                return;
            }
        }
        // If either provider is off (see isLocationEnabled), the user is asked to turn location on
        // and no updates are requested.
        if (!isLocationEnabled()) {
            // prompt with yes and no buttons
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setMessage(builder.getContext().getText(R.string.location_prompt_text));
            LocationPromptYesListener yesListener = new LocationPromptYesListener(this);
            builder.setPositiveButton(builder.getContext().getText(R.string.yes_text), yesListener);
            LocationPromptNoListener noListener = new LocationPromptNoListener(this);
            builder.setNegativeButton(builder.getContext().getText(R.string.no_text), noListener);
            Dialog dialog = builder.create();
            // The prompt can be closed only with its yes or no button; outside taps and the back
            // key are ignored.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }

    private boolean isLocationEnabled() {
        LocationManager lManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            // If a provider query throws, its flag stays false and that provider counts as
            // disabled.
            gps_enabled = lManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}
        try {
            network_enabled = lManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}
        // Both providers must be on; for example, GPS on with network off gives false and brings
        // up the prompt in startLocationUpdates.
        return gps_enabled && network_enabled;
    }

    /**
     * Nothing is done when the connection is suspended.
     */
    @Override
    public final void onConnectionSuspended(int cause) {

    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        Toast.makeText(this, "Please Install Google Play services from the store", Toast.LENGTH_SHORT)
                .show();
        // getErrorMessage() is null for most results and a toast without text throws, so the
        // error code's text is shown.
        Toast.makeText(this, GoogleApiAvailability.getInstance().getErrorString(result.getErrorCode()), Toast.LENGTH_SHORT)
                .show();
        // The screen closes after both toasts, since location updates depend on this client.
        finish();
    }

    @Override
    public final void onMapReady(GoogleMap gmap) {
        try {
            // If the style fails to load, the error is ignored and the map keeps its default look.
            gmap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
        } catch (Exception e) {

        }
        map = gmap;
        // The map starts centred on MapsActivity.CAMPUS and then zooms in one level from the
        // current zoom.
        map.moveCamera(CameraUpdateFactory.newLatLng(MapsActivity.CAMPUS));
        map.animateCamera(CameraUpdateFactory.zoomIn());
        // The marker is added only if a fix arrived before the map was ready; it is kept in
        // myMarker.
        if (lastLocation != null) {
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(lastLocation.getLatitude(),
                            lastLocation.getLongitude()));
            options.title("My Location");
            myMarker = map.addMarker(options);
        }
    }

    @Override
    public final void onTreasuresLoaded(List<Treasure> treasures) {
        if (mapController != null) {
            TreasureMapController controller = mapController;
            controller.treasures = treasures;
            // With no location yet, drawing waits: the next onLocationChanged sets currentLocation
            // and calls refreshMarkers, which then uses this list.
            if (controller.currentLocation != null) {
                controller.refreshMarkers();
            }
        }
        if (cameraFragment != null) {
            cameraFragment.radarView.setTreasures(treasures);
            cameraFragment.compassView.setTreasures(treasures);
        }
    }

    @Override
    public final void onClaimFailed(String reason) {
        // Closes the claim dialog shown by onTreasureReached or onTreasureCaptured before the
        // failure alert appears.
        progressDialog.dismiss();
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Good try");
        builder.setMessage(reason);
        builder.getContext();
        // OK only dismisses the alert; no new claim is made.
        builder.setPositiveButton("OK", (dialog, whichButton) -> dialog.dismiss());
        Dialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public final void onTreasureClaimed(ApiResponse response) {
        progressDialog.dismiss();
        // The map controller shows the server's message.
        mapController.accept(response);
    }

    @Override
    public final void onTreasureReached(int treasureId) {
        // The dialog stays up while the claim is pending; onClaimFailed or onTreasureClaimed
        // dismisses it.
        progressDialog.show();
        progressDialog.setCancelable(false);
        presenter.claimTreasure(treasureId);
    }

    @Override
    public final void onTreasureCaptured(int treasureId) {
        // Follows the same claim path as onTreasureReached; the dialog was already made
        // non-cancelable in onCreate.
        progressDialog.show();
        presenter.claimTreasure(treasureId);
    }

    @Override
    public void onBackPressed() {
        // Pops one fragment off the support back stack if there is one; the default back handling
        // runs only when the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
