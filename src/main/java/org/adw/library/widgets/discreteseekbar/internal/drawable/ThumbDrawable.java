/*
 * Draws a filled circle of diameter size centered in its bounds and skips it while open is true.
 * Running the public opener sets open and clears running. animateToNormal, which stop also calls,
 * clears open so the circle shows again. running is public and this class only ever sets it to
 * false.
 */
package org.adw.library.widgets.discreteseekbar.internal.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

/**
 * Circle of fixed diameter size. Running opener hides it; animateToNormal() shows it again.
 */
public final class ThumbDrawable extends StateDrawable implements Animatable {

    private final int size;
    private boolean open;
    public boolean running;
    public Runnable opener = new Runnable() {
        @Override
        public void run() {
            open = true;
            invalidateSelf();
            running = false;
        }
    };

    public ThumbDrawable(ColorStateList colors, int diameter) {
        super(colors);
        this.size = diameter;
    }

    /**
     * The intrinsic width and height both equal the diameter given to the constructor.
     */
    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void doDraw(Canvas canvas, Paint paint) {
        if (!open) {
            final Rect bounds = getBounds();
            // size / 2 is integer division, so a diameter of 15 gives radius 7.
            final float radius = size / 2;
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
        }
    }

    /**
     * Also cancels a pending opener, so a hide that is already posted cannot take effect afterwards.
     */
    public void animateToNormal() {
        open = false;
        running = false;
        unscheduleSelf(opener);
        invalidateSelf();
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        animateToNormal();
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
