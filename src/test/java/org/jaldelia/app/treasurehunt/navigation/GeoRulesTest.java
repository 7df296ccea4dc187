/*
 * Checks GeoUtils.distanceKm against known great-circle distances, and checks RadarView's choice
 * of visible treasures by range and by angle from the compass heading. Locations come from at()
 * and treasures from treasure().
 */
package org.jaldelia.app.treasurehunt.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jaldelia.app.treasurehunt.model.Treasure;
import org.jaldelia.app.treasurehunt.utils.GeoUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The distance and bearing rules the hunt's claims rest on. */
@RunWith(RobolectricTestRunner.class)
public class GeoRulesTest {

    private static Location at(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    private static Treasure treasure(int id, double latitude, double longitude) {
        Treasure treasure = new Treasure();
        treasure.id = id;
        treasure.location = at(latitude, longitude);
        return treasure;
    }

    @Test
    public void distanceIsTheGreatCircleDistanceInKm() {
        // At latitude 10, 0.001 degree of latitude is about 111.2 m. The same step in longitude
        // shrinks by cos 10°, about 0.985, to about 109.5 m. The tolerance is half a metre.
        assertEquals(0.1112, GeoUtils.distanceKm(at(10.0, 78.0), at(10.001, 78.0)), 0.0005);
        assertEquals(0.1095, GeoUtils.distanceKm(at(10.0, 78.0), at(10.0, 78.001)), 0.0005);
        assertEquals(0.0, GeoUtils.distanceKm(at(10.0, 78.0), at(10.0, 78.0)), 1e-9);
    }

    @Test
    public void radarShowsTreasuresWithin70mAndWithin30DegreesOfTheHeading() {
        // The tap listener is a no-op because only the visible list and screen positions are
        // checked.
        RadarView radar = new RadarView(RuntimeEnvironment.getApplication(), id -> { });
        radar.setCurrentLocation(at(10.0, 78.0));
        // 40 m north, 40 m a little east of north, 40 m east, 100 m north, and 40 m at bearing -170.
        Treasure south = treasure(5, 9.99965, 77.99994);
        // Treasure 4 is 100 m away, beyond the 70 m range, so it never appears at any heading.
        radar.setTreasures(new ArrayList<>(Arrays.asList(treasure(1, 10.00036, 78.0),
                treasure(2, 10.00035, 78.00008), treasure(3, 10.0, 78.00037), treasure(4, 10.0009, 78.0), south)));

        // Treasure 2 lies at about 13 degrees, 23 from 350. Treasure 3 at 90 is 100 degrees away.
        radar.setCompassBearing(350);   // wraps around north: 1 and 2 are in view
        assertEquals(Arrays.asList(1, 2), ids(radar.visibleTreasures));
        radar.setCompassBearing(90);
        // At 90, treasure 3 is dead ahead and treasure 2 is about 77 degrees off.
        assertEquals(Arrays.asList(3), ids(radar.visibleTreasures));
        radar.setCompassBearing(170);   // 5 is 20 degrees to the right
        assertEquals(Arrays.asList(5), ids(radar.visibleTreasures));
        // A treasure right of the heading is drawn in the right half of the screen.
        assertTrue(south.x > radar.screenWidth / 2 && south.x < radar.screenWidth);
        radar.setCompassBearing(300);   // 5 is 110 degrees away
        // At 300, treasures 1 and 2 are about 60 and 73 degrees off as well, so nothing is
        // visible.
        assertEquals(Arrays.asList(), ids(radar.visibleTreasures));
    }

    private static List<Integer> ids(List<Treasure> treasures) {
        List<Integer> ids = new ArrayList<>();
        for (Treasure treasure : treasures) ids.add(treasure.id);
        return ids;
    }
}
