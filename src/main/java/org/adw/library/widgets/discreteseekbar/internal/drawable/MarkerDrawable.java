package org.adw.library.widgets.discreteseekbar.internal.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Shape that morphs from a circle of diameter n (a = 0) into a rounded square filling the bounds
 * with one sharp corner (a = 1).
 */
public final class MarkerDrawable extends StateDrawable implements Animatable {

    private int o;
    private int p;

    public float a = 0.0f;
    public boolean c = false;
    public boolean d = false;
    private float n;
    public int g;

    /**
     * Listener called when an animation ends: a() after running toward 0 (c true), b() after
     * running toward 1.
     */
    public interface a_2 {
        void a();
        void b();
    }

    public a_2 k;

    public MarkerDrawable(ColorStateList colors, int size) {
        super(colors);

        this.n = size;
        o = colors.getColorForState(new int[]{
                android.R.attr.state_enabled,
                android.R.attr.state_pressed}, colors.getDefaultColor());
        p = colors.getDefaultColor();
    }

    @Override
    final void a(Canvas canvas, Paint paint) {
        if (!h.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            final float r1Progress = a;
            final float r0Progress = 1.0f - r1Progress;
            final int c0 = o;
            final int c1 = p;
            // Channel-wise blend. At a = 0 it uses the default color p, at a = 1 the pressed color
            // o, and at a = 0.25 a quarter of o plus three quarters of p.
            paint.setColor(Color.argb(
                    (int) (Color.alpha(c0) * r1Progress + Color.alpha(c1) * r0Progress),
                    (int) (Color.red(c0) * r1Progress + Color.red(c1) * r0Progress),
                    (int) (Color.green(c0) * r1Progress + Color.green(c1) * r0Progress),
                    (int) (Color.blue(c0) * r1Progress + Color.blue(c1) * r0Progress)));
            canvas.drawPath(h, paint);
        }
    }

    public Path h = new Path();
    RectF i = new RectF();
    Matrix j = new Matrix();

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        a(bounds);
    }

    private void a(Rect outerBounds) {
        final float progress = a;
        final Path path = h;
        final RectF bounds = i;
        final Matrix matrix = j;
        path.reset();
        final int minDimen = Math.min(outerBounds.width(), outerBounds.height());
        final float size = n;
        // With minDimen 100, n 20 and a 0.5 this gives width 60, r1Size 30 and r0Size 15.
        final float width = (minDimen - size) * progress + size;
        final float r1Size = width / 2.0f;
        final float r0Size = r1Size * (1.0f - progress);

        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. Only
        // bottom-left uses r0Size, so it is round at a = 0 and sharp at a = 1.
        final float[] radArray = new float[]{
                r1Size, r1Size, r1Size, r1Size, r1Size, r1Size, r0Size, r0Size
        };

        bounds.set(outerBounds.left, outerBounds.top,
                outerBounds.left + width, outerBounds.top + width);

        path.addRoundRect(bounds, radArray, Path.Direction.CCW);
        matrix.reset();
        // Rotating by -45 degrees about the circle's centre turns the bottom-left corner to point
        // straight down.
        matrix.postRotate(
                -45.0f,
                outerBounds.left + r1Size, outerBounds.top + r1Size);
        matrix.postTranslate((outerBounds.width() - width) / 2.0f, 0);
        // At a = 0 the shape sits toward the bottom, raised by g. At a = 1 this offset is zero.
        matrix.postTranslate(0, (outerBounds.bottom - width - g) * (1.0f - progress));
        path.transform(matrix);
    }

    public final Runnable l = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            long elapsed = now - b;
            if (elapsed < e) {
                float elapsedRatio = (float) elapsed / (float) e;
                float value = m.getInterpolation(elapsedRatio);
                scheduleSelf(this, now + 16);
                a = f + ((c ? 0.0f : 1.0f) - f) * value;
                // The path depends on a, so it is rebuilt every frame, not only on bounds changes.
                a(getBounds());
                invalidateSelf();
            } else {
                unscheduleSelf(this);
                d = false;
                a = f + ((c ? 0.0f : 1.0f) - f) * 1.0f;
                a(getBounds());
                invalidateSelf();
                // The listener is notified only once the animation completes.
                a();
            }
        }
    };
    public long b;
    private Interpolator m = new AccelerateDecelerateInterpolator();
    public int e = 250;
    public float f;

    public final void a() {
        if (k != null) {
            if (c) {
                k.a();
            } else {
                k.b();
            }
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // Cancels pending frames without notifying the listener.
        unscheduleSelf(l);
    }

    @Override
    public boolean isRunning() {
        return d;
    }
}
