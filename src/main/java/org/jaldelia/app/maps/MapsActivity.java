package org.jaldelia.app.maps;

import android.os.Bundle;
import android.util.Log;

import com.festember17.app.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jaldelia.app.database.EventDatabase;
import org.jaldelia.app.database.EventStore;
import org.jaldelia.app.events.Event;

/**
 * The festival map: centred on the campus, with a marker at each stored event's venue.
 * play-services-maps 17's SupportMapFragment is an androidx Fragment, which this support-library
 * activity cannot host, so the map is the same library's MapFragment (a framework Fragment).
 */
public class MapsActivity extends android.support.v7.app.AppCompatActivity implements OnMapReadyCallback {

    /** The campus, where the treasure hunt's map opens too. */
    public static final LatLng CAMPUS = new LatLng(10.7581308, 78.8133054);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        MapFragment mapFragment = MapFragment.newInstance();
        getFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(CAMPUS, 16f));
        EventStore eventStore = new EventDatabase(getApplication());
        // locationY is the latitude and locationX the longitude, as the event navigation reads them.
        eventStore.getEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    for (Event event : events) {
                        map.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(event.locationY),
                                        Double.parseDouble(event.locationX)))
                                .title(event.getName()));
                    }
                }, throwable -> Log.e("Jaldelia", "Could not show the event venues", throwable));
    }
}
