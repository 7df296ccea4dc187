/*
 * Lays chest bitmaps over the camera preview for treasures under 0.07 km that lie within 30
 * degrees of the compass heading, spreading them across the width by their angle from the heading.
 * setTreasures filters by distance, while setCompassBearing and setCurrentLocation store their
 * inputs. Each of the three then calls recomputeLayout, which rebuilds visibleTreasures and pushes
 * overlapping bitmaps upward. Until the first setCurrentLocation nothing is laid out, and onDraw
 * shows a green tint with a waiting message instead. CameraFragment reads visibleTreasures,
 * currentLocation, selectedTreasure, listener and context directly when hit-testing taps.
 */
package org.jaldelia.app.treasurehunt.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.util.DisplayMetrics;
import android.view.View;

import com.festember17.app.R;

import org.jaldelia.app.treasurehunt.model.Treasure;
import org.jaldelia.app.treasurehunt.utils.GeoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom View class to draw the radar layout
 */
public final class RadarView extends View {
    /**
     * offsetY shifts the top edge of each drawn bitmap, and topLimit holds the smallest y any
     * pushed-up treasure has reached.
     */
    double offsetY = 0, compassBearing, topLimit = 0, bottomLimit;
    Paint fillPaint, labelPaint, distancePaint;
    Context context;
    List<Treasure> visibleTreasures = new ArrayList<>(), allTreasures = new ArrayList<>();
    Location currentLocation = new Location("gps");
    Bitmap closedBitmap, openedBitmap;
    float screenHeight, screenWidth;
    Treasure selectedTreasure = null;
    TreasureSelectionListener listener;
    boolean treasureFound = false;
    private boolean hasLocation = false;

    public RadarView(Context context, TreasureSelectionListener listener) {
        super(context);
        this.fillPaint = new Paint();
        this.distancePaint = new Paint();
        this.labelPaint = new Paint();
        this.context = context;
        this.listener = listener;
        // Until the first setCurrentLocation replaces this object, setTreasures filters against
        // these fixed coordinates. hasLocation stays false meanwhile, so nothing is laid out from
        // them.
        currentLocation.setLatitude(10.761027);
        currentLocation.setLongitude(78.814204);
        // initialise radar dimension variables
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        closedBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.closed_treasure);
        openedBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.opened_treasure);
        allTreasures = new ArrayList<>();
        fillPaint.setColor(Color.GREEN);
        fillPaint.setTextSize(70f);
        fillPaint.setAlpha(60);
        labelPaint.setColor(Color.WHITE);
        distancePaint.setColor(Color.rgb(0, 255, 255));
        distancePaint.setTextSize(dpToPx(12));
        labelPaint.setTextSize(dpToPx(18));
    }

    final int dpToPx(double dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (float) (displayMetrics.densityDpi / 160F * dp);
    }

    public void setCompassBearing(double bearing) {
        compassBearing = bearing;
        recomputeLayout();
    }

    /**
     * hasLocation is set first, so the first fix lays the treasures out at once.
     */
    public void setCurrentLocation(Location location) {
        currentLocation = location;
        hasLocation = true;
        recomputeLayout();
    }

    /**
     * The distance filter runs only here, against the location at the time of the call. Treasures
     * dropped now stay out even after the user moves, until this method is called again.
     */
    public void setTreasures(List<Treasure> treasures) {
        List<Treasure> inRangeTreasures = new ArrayList<>();
        if (currentLocation != null) {
            for (Treasure treasure : treasures) {
                /* Only show treasures if it is within 70m of the current location */
                if (GeoUtils.distanceKm(currentLocation, treasure.location) < 0.07f) {
                    inRangeTreasures.add(treasure);
                }
            }
        }
        allTreasures = inRangeTreasures;
        recomputeLayout();
    }

    private void recomputeLayout() {
        if (!hasLocation) return;
        getPoisInRange();
        bottomLimit = screenHeight - dpToPx(100);
        // Each treasure from index 1 on is checked against all earlier ones. On an overlap within
        // 110 dp on both axes it moves up 110 dp, and j = −1 restarts the scan at 0, so it ends
        // clear of every earlier one. Three treasures at one spot end up 0, 110 and 220 dp above
        // the row.
        for (int i = 1; i < visibleTreasures.size(); i++) {
            Treasure treasure = this.visibleTreasures.get(i);
            for (int j = 0; j < i; j++) {
                Treasure other = this.visibleTreasures.get(j);
                if (Math.abs(other.x - treasure.x) < dpToPx(110) && Math.abs(other.y - treasure.y) < dpToPx(110)) {
                    treasure.y -= dpToPx(110);
                    this.visibleTreasures.set(i, treasure);
                    j = -1;
                }
                if (treasure.y < topLimit) {
                    topLimit = treasure.y;
                }
            }
        }
        if(hasLocation)
        invalidate();
    }

    /**
     * get treasures that are within view i.e between -30 degrees and +30 degrees of the
     * current device bearing
     */
    private void getPoisInRange() {
        visibleTreasures.clear();
        if (currentLocation != null) {
            double bearing, difference;
            for (Treasure t : allTreasures) {
                bearing = currentLocation.bearingTo(t.location);
                difference = Math.abs(compassBearing - bearing) % 360;
                // A difference above 330 handles wrap-around. For example, heading 350 and
                // bearingTo −5 give 355, which counts as in view. bearingTo lies in −180..180, so
                // the raw difference can pass 360: heading 300 and −170 give 470, which is 110.
                if (difference < 30 || difference > 330) {

                    // x and y are reset on every pass, so upward pushes from recomputeLayout do
                    // not pile up across calls.
                    t.y = screenHeight - dpToPx(130);
                    t.x = 0;
                    double radius = screenWidth / 2;
                    double degree = compassBearing;
                    // Half the screen width covers 30 degrees, so degreeWidth is pixels per
                    // degree: 540 / 30 = 18 on a 1080 px wide screen.
                    double degreeWidth = radius / 30;

                    double offset, newDegree;
                    // newDegree is the treasure's offset from the heading in degrees. For a
                    // heading of 180 or more, offsets above 90 are turned negative. For example,
                    // heading 200 and bearingTo −170 give −10, which is left of centre. Below 180,
                    // offsets under −180 wrap: heading 170 and bearingTo −175 give 15.
                    if (degree < 180) {
                        newDegree = bearing - degree;
                        newDegree = (newDegree < -180) ? 360 + newDegree : newDegree;
                        offset = newDegree;
                    } else {
                        newDegree = bearing + (360 - degree);
                        newDegree = (newDegree > 90) ? -(360 - newDegree) : newDegree;
                        offset = newDegree;
                    }
                    // Both branches compute radius + offset × degreeWidth − 35. An offset of −10
                    // at 18 px per degree gives 540 − 180 − 35 = 325.
                    if (newDegree > 0) {
                        t.x = radius + offset * degreeWidth - 35f;
                    } else {
                        t.x = radius - -offset * degreeWidth - 35f;
                    }
                    t.distance = GeoUtils.distanceKm(currentLocation, t.location);
                    t.distanceText = String.format("%.2f km", GeoUtils.distanceKm(currentLocation, t.location));
                    // The ETA is 14 × distance, rounded: 0.05 gives 0.7, shown as 1.
                    t.eta ="ETA " + Math.round(1.4 * GeoUtils.distanceKm(currentLocation,t.location) * 10) + " mins";

                    visibleTreasures.add(t);
                }
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double maxHeight = canvas.getHeight(), maxWidth = canvas.getWidth();
        if (hasLocation) {
            canvas.drawColor(Color.TRANSPARENT);            /** default color */
            for (Treasure t : visibleTreasures) {
                // The box is dpToPx(100)/scale pixels wide, the same size CameraFragment hit-tests
                // against.
                Rect target = new Rect((int) t.x, (int) t.y + (int) offsetY, (int) t.x + (int) (dpToPx(100) / t.scale), (int) t.y + (int) (dpToPx(100) / t.scale));
                canvas.drawBitmap(closedBitmap, null, target, this.labelPaint);
            }
        } else {
            canvas.drawColor(Color.argb(100, 0, 200, 0));
            // The text starts 100 px left of centre so it sits roughly in the middle.
            canvas.drawText("Finding your Location", (float) maxWidth / 2 - 100f, (float) maxHeight / 2, this.labelPaint);
        }
    }

    public interface TreasureSelectionListener {
        void onTreasureSelected(int id);
    }
}
