package org.adw.library.widgets.discreteseekbar.internal.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Circular state highlight. a is the animated circle's progress, from 0 (hidden) to 1 (full
 * radius). When d is true the animation runs toward 0, otherwise toward 1. e is true while frames
 * are being posted.
 */
public final class AlmostRippleDrawable extends StateDrawable implements Animatable {
    private int i;
    private int h;
    private int j;
    private int k;
    private int l;
    private float a = 0.0f;
    private boolean d = false;
    private boolean e = false;
    private long c;
    private int f = 250;
    private float g;

    public AlmostRippleDrawable(ColorStateList colors) {
        super(colors);
        a(colors);
    }

    /**
     * Caches the focused (i), pressed (h) and disabled (j) colors. Each falls back to the default
     * color and then has its alpha reduced by b.
     */
    public void a(ColorStateList colors) {
        final int defaultColor = colors.getDefaultColor();
        i = colors.getColorForState(new int[]{
                android.R.attr.state_enabled,
                android.R.attr.state_focused}, defaultColor);
        h = colors.getColorForState(new int[]{
                android.R.attr.state_enabled,
                android.R.attr.state_pressed}, defaultColor);
        j = colors.getColorForState(new int[]{
                -android.R.attr.state_enabled}, defaultColor);

        i = b(i);
        h = b(h);
        j = b(j);
    }

    // Scales the alpha channel down to roughly half.
    private static int b(int color) {
        // An alpha of 255 becomes 255*131>>8 = 130.
        return Color.argb(Color.alpha(color) * 131 >> 8,
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    @Override
    public void a(Canvas canvas, Paint paint) {
        final Rect bounds = getBounds();
        final int minDimen = Math.min(bounds.width(), bounds.height());
        final float progress = this.a;
        final int animColor = this.k;
        final int fillColor = this.l;
        // The integer division happens before the float conversion, so 25px bounds give radius 12,
        // not 12.5.
        final float maxRadius = minDimen / 2;

        final float animRadius = maxRadius * progress;
        // At progress 0 nothing is drawn, not even the fill circle.
        if (progress > 0) {
            if (fillColor != 0) {
                paint.setColor(fillColor);
                // The fill is drawn at about 39% of its own alpha: 255 gives 99.
                paint.setAlpha(Color.alpha(fillColor) * 100 >> 8);
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), maxRadius, paint);
            }

            if (animColor != 0) {
                paint.setColor(animColor);
                paint.setAlpha(a(Color.alpha(animColor)));
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), animRadius, paint);
            }
        }
    }

    @Override
    public boolean setState(int[] state) {
        // This must be read before super.setState, because afterwards getState returns the new set
        // and a release could no longer be detected.
        final int currentState[] = getState();
        boolean wasPressed = false;
        for (int aCurrentState : currentState) {
            if (aCurrentState == android.R.attr.state_pressed) {
                wasPressed = true;
            }
        }

        super.setState(state);

        boolean stateEnabled = false;
        boolean statePressed = false;
        boolean stateFocused = false;
        for (int aState : state) {
            if (aState == android.R.attr.state_focused) {
                stateFocused = true;
            } else if (aState == android.R.attr.state_pressed) {
                statePressed = true;
            } else if (aState == android.R.attr.state_enabled) {
                stateEnabled = true;
            }
        }

        // Branch order gives disabled priority over pressed, pressed over release, and release
        // over focused.
        if (!stateEnabled) {
            unscheduleSelf(m);
            k = j;
            l = 0;
            // Disabled shows a static half-radius circle with no fill and no animation.
            a = 0.5f;
            invalidateSelf();
        } else if (statePressed) {
            unscheduleSelf(m);
            if (a < 1.0f) {
                d = false;
                e = true;
                g = a;
                // Duration proportional to the distance still to go.
                f = (int) ((1.0f - (g - 0.0f) / 1.0f) * 250.0f);
                // Growing from a = 0.4 takes (1-0.4)*250 = 150 ms. If a is within about 0.004 of
                // 1, f rounds to 0 and the first frame jumps straight to the end.
                c = SystemClock.uptimeMillis();
                scheduleSelf(m, c + 16);
            }
            k = h;
            l = h;
        } else if (wasPressed) {
            k = h;
            l = h;

            unscheduleSelf(m);
            if (a > 0.0f) {
                d = true;
                e = true;
                g = a;
                // This reduces to g*250, so shrinking from 0.4 takes 100 ms.
                f = (int) ((1.0f - (g - 1.0f) / -1.0f) * 250.0f);
                c = SystemClock.uptimeMillis();
                scheduleSelf(m, c + 16);
            }
        } else if (stateFocused) {
            // Focus without a press snaps to full radius with no animation.
            k = i;
            l = 0;
            a = 1.0f;
            invalidateSelf();
        } else {
            k = 0;
            l = 0;
            a = 0.0f;
            invalidateSelf();
        }

        return true;
    }

    /**
     * Animation is started only from setState; this does nothing.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isRunning() {
        return e;
    }

    private final Runnable m = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            long elapsed = now - c;
            // Frames are reposted every 16 ms until f ms have passed since c.
            if (elapsed < f) {
                float elapsedRatio = (float) elapsed / (float) f;
                float value = b.getInterpolation(elapsedRatio);
                scheduleSelf(this, now + 16);
                a = g + ((d ? 0.0f : 1.0f) - g) * value;
                invalidateSelf();
            } else {
                unscheduleSelf(this);
                e = false;
                // The last frame sets a exactly to the target, 0 or 1, so the interpolated steps
                // cannot leave it short.
                a = g + ((d ? 0.0f : 1.0f) - g) * 1.0f;
                invalidateSelf();
            }
        }
    };

    private Interpolator b = new AccelerateDecelerateInterpolator();
}
