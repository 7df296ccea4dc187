/*
 * Checks that the maps screen, opened as tile 5 would open it, holds a MapFragment, and that its
 * onMapReady moves the camera once and puts one marker on each stored venue. Venues are written to
 * EventDatabase before the activity starts. Because Play services are not available, the test
 * installs a camera update factory built from a Proxy and calls onMapReady with a GoogleMap around
 * a second Proxy that records moveCamera and addMarker calls.
 */
package org.jaldelia.app.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.festember17.app.R;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jaldelia.app.StubServerRule;
import org.jaldelia.app.database.EventDatabase;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.ServerEvents;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapsScreenTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Only the fields the map reads are filled; the name doubles as the venue, locationX holds the
     * longitude and locationY the latitude.
     */
    private static Event venue(int id, String name, String x, String y) {
        Event event = new Event();
        event.eventId = id;
        event.name = name;
        event.venue = name;
        event.cluster = "Shows";
        event.lastUpdateTime = "1";
        event.locationX = x;
        event.locationY = y;
        return event;
    }

    @Test
    public void mapTileOpensTheMapAndReadyMapMarksEveryVenue() {
        // blockingSubscribe makes sure both rows are stored before the activity reads them.
        new EventDatabase(RuntimeEnvironment.getApplication()).insertEvents(Arrays.asList(
                venue(1, "Open Air Theatre", "78.8141", "10.7601"), venue(2, "Lecture Hall", "78.8120", "10.7575")))
                .blockingSubscribe();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, ServerEvents.startedByTile(5)).setup().get();
        // Without Play services (as here) the map is in place but never becomes ready.
        assertTrue(maps.getFragmentManager().findFragmentById(R.id.map) instanceof MapFragment);

        // What onMapReady draws, on a map whose calls are recorded.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ICameraUpdateFactoryDelegate.class}, (proxy, method, args) -> ObjectWrapper.wrap(args[0])));
        // The factory installed above wraps its first argument itself, so a recorded moveCamera
        // argument unwraps to the plain LatLng it was built from.
        List<Object> camera = new ArrayList<>();
        List<MarkerOptions> markers = new ArrayList<>();
        // The map proxy returns null for every call and records only moveCamera and addMarker.
        maps.onMapReady(new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (proxy, method, args) -> {
                    if (method.getName().equals("moveCamera")) camera.add(ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    if (method.getName().equals("addMarker")) markers.add((MarkerOptions) args[0]);
                    return null;
                })));
        // The camera moves exactly once, to a fixed point that is not one of the venue positions.
        assertEquals(Arrays.asList(new LatLng(10.7581308, 78.8133054)), camera);
        // Markers are added asynchronously, so the test waits until both have arrived.
        StubServerRule.waitFor(() -> markers.size() == 2);
        assertEquals("Open Air Theatre", markers.get(0).getTitle());
        // locationY "10.7601" becomes the latitude and locationX "78.8141" the longitude; markers
        // follow insertion order.
        assertEquals(new LatLng(10.7601, 78.8141), markers.get(0).getPosition());
        assertEquals(new LatLng(10.7575, 78.8120), markers.get(1).getPosition());
    }
}
