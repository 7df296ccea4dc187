package org.jaldelia.app.treasurehunt.utils;

import android.location.Location;

/**
 * Angle conversions and the great-circle distance the hunt measures treasures with.
 */
public final class GeoUtils {

    /** Mean radius of the Earth in km. */
    private static final double EARTH_RADIUS_KM = 6371.0;

    private GeoUtils() {
    }

    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180.0;
    }

    public static double toDegrees(double radians) {
        return radians * 180.0 / Math.PI;
    }

    /**
     * Haversine distance in km between two locations: 0.001 degree of latitude is about 0.111 km.
     */
    public static double distanceKm(Location from, Location to) {
        double dLat = toRadians(to.getLatitude() - from.getLatitude());
        double dLon = toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(toRadians(from.getLatitude())) * Math.cos(toRadians(to.getLatitude()))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
