package org.jaldelia.app.treasurehunt.model;

/**
 * A treasure placed on the compass mini map: x and y in km from the centre, turned by the heading.
 */
public final class CompassPoint {
    public double x, y;

    /** In km. */
    public double distance;
}
