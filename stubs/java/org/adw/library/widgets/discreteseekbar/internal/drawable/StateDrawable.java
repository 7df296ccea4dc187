package org.adw.library.widgets.discreteseekbar.internal.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for discrete-seekbar's internal StateDrawable (the library is not served), the base of
 * AlmostRippleDrawable, MarkerDrawable and ThumbDrawable: it draws through doDraw(Canvas, Paint)
 * with a paint of the colour list's default colour. modulateAlpha(int) scales an alpha by the
 * drawable's own alpha.
 */
public abstract class StateDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private int alpha = 255;

    public StateDrawable(ColorStateList colors) {
        this.color = colors.getDefaultColor();
    }

    abstract void doDraw(Canvas canvas, Paint paint);

    int modulateAlpha(int alpha) {
        int scale = this.alpha + (this.alpha >> 7);
        return alpha * scale >> 8;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(color);
        paint.setAlpha(modulateAlpha(Color.alpha(color)));
        doDraw(canvas, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
