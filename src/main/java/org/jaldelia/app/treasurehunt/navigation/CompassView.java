/*
 * Draws a fixed round compass in the screen's top-right corner, then a white dot for each treasure
 * within 0.3 km by GeoUtils.distanceKm. Each dot is placed by the treasure's distance and its
 * bearing relative to the device heading. The dots wait until two flags are true: bearingReady,
 * which CameraFragment sets along with bearing, and locationReady, which goes with the public
 * currentLocation.
 */
package org.jaldelia.app.treasurehunt.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.util.DisplayMetrics;
import android.view.View;

import org.jaldelia.app.treasurehunt.model.CompassPoint;
import org.jaldelia.app.treasurehunt.model.Treasure;
import org.jaldelia.app.treasurehunt.utils.GeoUtils;

import java.util.ArrayList;
import java.util.List;

public final class CompassView extends View {
    public Location currentLocation;
    public boolean locationReady = false;
    boolean bearingReady = false;
    float bearing;
    private float screenHeight, screenWidth;
    private float radius = 0, left, top, centerX, centerY;
    private Paint facePaint, needlePaint, ringPaint;
    private Context context;
    private List<CompassPoint> visiblePoints = new ArrayList<>();
    private List<Treasure> treasures = new ArrayList<>();

    public CompassView(Context context) {
        super(context);
        this.context = context;

        // initialise radar dimension variables
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // The face radius is a fifth of the screen height, and its right edge sits 5 dp from the
        // right of the screen. On a 1920 px tall screen the radius is 384 px.
        radius = screenHeight * 0.2f;
        left = screenWidth - 2 * radius - dpToPx(5);
        top = dpToPx(5);
        centerX = left + radius;
        centerY = top + radius;

        this.facePaint = new Paint(Color.BLACK);
        this.facePaint.setAntiAlias(true);
        this.ringPaint = new Paint();
        this.ringPaint.setColor(Color.GRAY);
        this.ringPaint.setAntiAlias(true);
        this.needlePaint = new Paint();
        this.needlePaint.setColor(Color.WHITE);
        this.needlePaint.setAntiAlias(true);
    }

    private int dpToPx(double dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales by densityDpi/160 and truncates: 5 dp at 320 dpi is 10 px.
        return (int) (float) (displayMetrics.densityDpi / 160f * dp);
    }

    public void setTreasures(List<Treasure> treasures) {
        this.treasures = treasures;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(left + radius, top + radius, radius + dpToPx(2), ringPaint);
        canvas.drawCircle(left + radius, top + radius, radius, facePaint);
        // The two needle lines run 30 degrees either side of straight up, since 0.5 and 0.866 are
        // sin 30 and cos 30, forming an upward V.
        canvas.drawLine(centerX, centerY, centerX - 0.5f * radius, centerY - 0.866f * radius, needlePaint);
        canvas.drawLine(centerX, centerY, centerX + 0.5f * radius, centerY - 0.866f * radius, needlePaint);
        canvas.drawCircle(left + radius, top + radius, radius / 15, ringPaint);

        if (!locationReady || !bearingReady) return;
        visiblePoints = new ArrayList<>() ;
        for (Treasure treasure : treasures) {
            CompassPoint result;
            result = new CompassPoint();
            // Subtracting the heading makes the angle relative, and the extra −90 turns straight
            // ahead into straight up on the canvas. A bearingTo of 100 with a heading of 100 gives
            // −90 degrees, so x is 0 and y is −distance, directly above the centre.
            double angle = GeoUtils.toRadians(this.currentLocation.bearingTo(treasure.location) - bearing - 90);
            double distance = GeoUtils.distanceKm(this.currentLocation, treasure.location);
            result.x = (distance * Math.cos(angle));
            result.y = (distance * Math.sin(angle));
            result.distance = distance;
            if (distance <= 0.3f) {
                visiblePoints.add(result);
            }
        }

        for (CompassPoint point : visiblePoints) {
            // A distance of 0.3 maps to the full radius, so a treasure 0.15 ahead sits half a
            // radius above the centre.
            float x = centerX + ((float) point.x / 0.3f) * radius;
            float y = centerY + ((float) point.y / 0.3f) * radius;
            canvas.drawCircle(x, y, radius/12, needlePaint);
        }
    }
}
