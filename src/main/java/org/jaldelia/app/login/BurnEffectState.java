package org.jaldelia.app.login;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Shared state of the burn transition after login. LoginActivity fills it from a screenshot of the
 * login screen; MainActivity grows the band (top, bottom, left, right) outwards until it passes the
 * screen (width, height), and BurningView draws the screenshot with the hole and the ring in bounds.
 */
public final class BurnEffectState {

    public static Bitmap screenshot;
    public static Bitmap ringBitmap;
    public static Rect ringSrcRect;
    public static Rect bounds;

    public static int width;
    public static int height;

    public static int top;
    public static int bottom;
    public static int left;
    public static int right;

    private BurnEffectState() {
    }
}
