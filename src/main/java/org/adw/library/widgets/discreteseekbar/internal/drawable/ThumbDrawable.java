package org.adw.library.widgets.discreteseekbar.internal.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

/**
 * Circle of fixed diameter c. Running b hides it; a() shows it again.
 */
public final class ThumbDrawable extends StateDrawable implements Animatable {

    private final int c;
    private boolean d_4;
    public boolean a;
    public Runnable b = new Runnable() {
        @Override
        public void run() {
            d_4 = true;
            invalidateSelf();
            a = false;
        }
    };

    public ThumbDrawable(ColorStateList colors, int diameter) {
        super(colors);
        this.c = diameter;
    }

    @Override
    public int getIntrinsicWidth() {
        return c;
    }

    @Override
    public int getIntrinsicHeight() {
        return c;
    }

    @Override
    public void a(Canvas canvas, Paint paint) {
        if (!d_4) {
            final Rect bounds = getBounds();
            // Integer division means diameter 15 draws radius 7. The radius never follows the
            // bounds; only the centre does.
            final float radius = c / 2;
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
        }
    }

    /**
     * Also cancels a pending b, so a hide that is already posted cannot take effect afterwards.
     */
    public void a() {
        d_4 = false;
        a = false;
        unscheduleSelf(b);
        invalidateSelf();
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        a();
    }

    @Override
    public boolean isRunning() {
        return a;
    }
}
