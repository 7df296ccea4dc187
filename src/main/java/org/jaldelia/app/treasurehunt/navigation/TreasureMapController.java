/*
 * Keeps circles on a map for nearby treasures and direction hints toward farther ones.
 * refreshMarkers removes every circle it made before and rebuilds them from treasures and
 * currentLocation. A treasure under 0.08 km gets a clickable circle tagged with its id, and any
 * other gets a red dot a short fixed way from the user along the great-circle bearing to it.
 * refreshMarkers needs currentLocation set and onMapReady to have stored googleMap first.
 * onCircleClick passes a treasure in reach to the host's MapInteractionListener, and accept shows
 * the message of each ApiResponse.
 */
package org.jaldelia.app.treasurehunt.navigation;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

import com.festember17.app.R;

import io.reactivex.functions.Consumer;

import org.jaldelia.app.maps.MapsActivity;
import org.jaldelia.app.treasurehunt.model.ApiResponse;
import org.jaldelia.app.treasurehunt.model.Treasure;
import org.jaldelia.app.treasurehunt.utils.GeoUtils;

import java.util.ArrayList;
import java.util.List;

public final class TreasureMapController implements GoogleMap.OnCircleClickListener, OnMapReadyCallback, Consumer<ApiResponse> {

    private List<Circle> routeMarkers = new ArrayList<>();
    private List<Circle> treasureMarkers = new ArrayList<>();
    public GoogleMap googleMap;
    public List<Treasure> treasures = new ArrayList<>();
    // play-services-maps 17's SupportMapFragment extends AndroidX's Fragment, which this app does
    // not have; the platform MapFragment serves the same map.
    public MapFragment mapFragment = MapFragment.newInstance();
    public Location currentLocation;
    public Circle userMarker, treasureMarker;
    public CircleOptions circleOptions;
    private Context context;
    private MapInteractionListener listener;

    public TreasureMapController(Context context) {
        mapFragment.getMapAsync(this);
        this.context = context;

        // The host must implement MapInteractionListener; any other context makes construction
        // fail.
        if (context instanceof MapInteractionListener)
            listener = (MapInteractionListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement MapFragmentInteractionListener");
        circleOptions = new CircleOptions();
        circleOptions.center(new LatLng(0.0, 0.0));
        circleOptions.radius(5.0);                         // 5 m radius
        circleOptions.strokeColor(Color.DKGRAY);
        circleOptions.strokeWidth(5.0f);
        circleOptions.fillColor(Color.BLUE);
    }

    public void refreshMarkers() {
        // Old circles are removed first so repeated calls do not stack markers.
        for (Circle marker : routeMarkers) {
            marker.remove();
        }
        routeMarkers.clear();

        // The user's position in radians, the start point for the dot formula below.
        double lat = GeoUtils.toRadians(currentLocation.getLatitude());
        double lon = GeoUtils.toRadians(currentLocation.getLongitude());

        for (Circle marker : treasureMarkers) {
            marker.remove();
        }
        treasureMarkers.clear();
        for (Treasure treasure : this.treasures) {
            // Within 0.08 km the treasure's own circle is drawn, tagged with its id for
            // onCircleClick and placed at z-index 2 above the red dots. continue skips the
            // direction dot.
            if (GeoUtils.distanceKm(currentLocation, treasure.location) < 0.08f) {
                CircleOptions options = new CircleOptions();
                options.center(new LatLng(treasure.location.getLatitude(), treasure.location.getLongitude()));
                options.radius(5.0);
                options.strokeColor(Color.DKGRAY);
                options.strokeWidth(5.0f);
                options.fillColor(Color.argb(80, 100, 100, 255));
                Circle marker = googleMap.addCircle(options);
                marker.setClickable(true);
                marker.setZIndex(2f);
                marker.setTag(treasure.id);
                treasureMarkers.add(marker);
                continue;
            }

            Location l1 = currentLocation, l2 = treasure.location;
            // Computes the initial great-circle bearing from user to treasure, normalised to
            // 0..360 and then turned back into radians. A treasure due north gives a brngY of 0
            // and a positive brngX, so 0; one due east near the equator gives about 90.
            double dLon = l2.getLongitude() - l1.getLongitude();
            double brngY = Math.cos(GeoUtils.toRadians(l2.getLatitude())) * Math.sin(GeoUtils.toRadians(dLon));
            double brngX = Math.cos(GeoUtils.toRadians(l1.getLatitude())) * Math.sin(GeoUtils.toRadians(l2.getLatitude())) -
                    Math.sin(GeoUtils.toRadians(l1.getLatitude())) * Math.cos(GeoUtils.toRadians(l2.getLatitude())) * Math.cos(GeoUtils.toRadians(dLon));
            double brng = GeoUtils.toDegrees(Math.atan2(brngY, brngX));
            if (brng < 0)
                brng = 360 + brng;
            brng = GeoUtils.toRadians(brng);
            l1.bearingTo(treasure.location);
            // Angular distance of the direction dot from the current location
            double angularDistance = 1.5691197238349286e-05;
            // Destination-point formula on a sphere: start at lat, lon and move angularDistance
            // along brng to get the red dot's centre.
            double lat2 = Math.asin(Math.sin(lat) * Math.cos(angularDistance) +
                    Math.cos(lat) * Math.sin(angularDistance) * Math.cos(brng));
            double lon2 = lon + Math.atan2(Math.sin(brng) * Math.sin(angularDistance) * Math.cos(lat),
                    Math.cos(angularDistance) - Math.sin(lat) * Math.sin(lat2));
            double latResult = GeoUtils.toDegrees(lat2);
            double lonResult = GeoUtils.toDegrees(lon2);

            CircleOptions options = new CircleOptions();
            options.center(new LatLng(latResult, lonResult));
            options.radius(5.0);
            options.strokeColor(Color.DKGRAY);
            options.strokeWidth(5.0f);
            options.fillColor(Color.RED);
            Circle marker = googleMap.addCircle(options);
            marker.setTag(-1); // -1 for invalid treasure
            // z-index 1 keeps the dots beneath treasure circles.
            marker.setZIndex(1f);
            marker.setClickable(true);
            routeMarkers.add(marker);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A missing or bad style resource is ignored, leaving the default style.
        try {
            MapStyleOptions styleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style);
            googleMap.setMapStyle(styleOptions);
        } catch (Exception e) {
        }
        this.googleMap = googleMap;
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(MapsActivity.CAMPUS));
        this.googleMap.animateCamera(CameraUpdateFactory.zoomIn());
        // clear drops every shape on the map, so circles appear again only after the next
        // refreshMarkers.
        this.googleMap.clear();
        this.googleMap.resetMinMaxZoomPreference();
        if (currentLocation != null) {
            // userMarker must already exist whenever currentLocation is set, or this line throws.
            userMarker.setCenter(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            userMarker.setTag(-1);
        }
        this.googleMap.setOnCircleClickListener(this);
    }

    /**
     * Shows the outcome of a claim (the presenter's sendTreasureFound result, handed on by the
     * activity). Both status branches show the server message. An exception while reading the
     * body is only logged.
     */
    @Override
    public void accept(ApiResponse apiResponse) {
        try {
            if (apiResponse.status == 200) {
                Toast.makeText(context, apiResponse.message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, apiResponse.message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCircleClick(Circle marker) {
        // Every circle from refreshMarkers carries an Integer tag. Positive ids are treasures, and
        // −1, like any id of 0 or below, only shows the hint.
        int id = (int) marker.getTag();
        if (id > 0) {
            LatLng centre = marker.getCenter();
            Location l = new Location("gps");
            l.setLatitude(centre.latitude);
            l.setLongitude(centre.longitude);
            // The distance is taken to the circle's centre, which is the treasure's location.
            // Reach is 0.03 km while circles show up to 0.08 km, so a click between the two asks
            // the user to move closer.
            if (GeoUtils.distanceKm(currentLocation, l) < 0.03f)
                listener.onTreasureReached(id);
            else
                Toast.makeText(context, "You need to move closer", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Go in the direction of the red dots", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Implemented by the host context
     **/
    public interface MapInteractionListener {
        void onTreasureReached(int treasureId);
    }

}
