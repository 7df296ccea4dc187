/*
 * Draws a circular highlight whose size and color follow the enabled, pressed and focused states.
 * setState picks colors from those cached by updateColors. It either sets currentScale at once or
 * posts the updater Runnable. updater moves currentScale toward 0 or 1 every 16 ms along an
 * accelerate-decelerate curve and invalidates the drawable. doDraw reads the current colors and
 * scale, filling a circle at full radius and drawing the animated circle at full radius times
 * scale. The constructor calls updateColors before any setState, so the cached colors exist when
 * setState copies them.
 */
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
 * Circular state highlight. currentScale is the animated circle's progress, from 0 (hidden) to 1
 * (full radius). When reverse is true the animation runs toward 0, otherwise toward 1. running is
 * true while frames are being posted.
 */
public final class AlmostRippleDrawable extends StateDrawable implements Animatable {
    /**
     * Set only by updateColors with the alpha already reduced; setState copies one of them into
     * rippleColor.
     */
    private int focusedColor;
    private int pressedColor;
    private int disabledColor;
    /**
     * doDraw reads these two for the animated circle and the full-radius fill; a value of 0 in
     * either skips that circle.
     */
    private int rippleColor;
    private int rippleBgColor;
    private float currentScale = 0.0f;
    private boolean reverse = false;
    private boolean running = false;
    /**
     * setState sets startTime, duration and animationInitialValue together before posting updater,
     * and updater reads all three on each frame.
     */
    private long startTime;
    private int duration = 250;
    private float animationInitialValue;

    public AlmostRippleDrawable(ColorStateList colors) {
        super(colors);
        updateColors(colors);
    }

    /**
     * Caches the focused, pressed and disabled colors. Each falls back to the default color and
     * then has its alpha reduced by reduceAlpha.
     */
    public void updateColors(ColorStateList colors) {
        final int defaultColor = colors.getDefaultColor();
        focusedColor = colors.getColorForState(new int[]{
                android.R.attr.state_enabled,
                android.R.attr.state_focused}, defaultColor);
        pressedColor = colors.getColorForState(new int[]{
                android.R.attr.state_enabled,
                android.R.attr.state_pressed}, defaultColor);
        disabledColor = colors.getColorForState(new int[]{
                -android.R.attr.state_enabled}, defaultColor);

        focusedColor = reduceAlpha(focusedColor);
        pressedColor = reduceAlpha(pressedColor);
        disabledColor = reduceAlpha(disabledColor);
    }

    // Scales the alpha channel down to roughly half.
    private static int reduceAlpha(int color) {
        // For alpha 255: 255 * 131 = 33405, and 33405 >> 8 = 130; red, green and blue pass through
        // unchanged.
        return Color.argb(Color.alpha(color) * 131 >> 8,
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    @Override
    public void doDraw(Canvas canvas, Paint paint) {
        final Rect bounds = getBounds();
        final int minDimen = Math.min(bounds.width(), bounds.height());
        final float progress = this.currentScale;
        final int animColor = this.rippleColor;
        final int fillColor = this.rippleBgColor;
        // minDimen / 2 is integer division done before the float conversion, so bounds 25 px
        // across give a maxRadius of 12, not 12.5.
        final float maxRadius = minDimen / 2;

        final float animRadius = maxRadius * progress;
        // At progress 0 nothing is drawn, whatever the colors are.
        if (progress > 0) {
            if (fillColor != 0) {
                paint.setColor(fillColor);
                // The fill alpha is scaled by 100/256, so a fill alpha of 130 becomes 13000 >> 8 =
                // 50.
                paint.setAlpha(Color.alpha(fillColor) * 100 >> 8);
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), maxRadius, paint);
            }

            if (animColor != 0) {
                paint.setColor(animColor);
                paint.setAlpha(modulateAlpha(Color.alpha(animColor)));
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), animRadius, paint);
            }
        }
    }

    @Override
    public boolean setState(int[] state) {
        // The previous state is read before super.setState replaces it, so the end of a press can
        // be detected below through wasPressed.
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
        // Only enabled, pressed and focused are looked at; any other attribute in the array is
        // ignored.
        for (int aState : state) {
            if (aState == android.R.attr.state_focused) {
                stateFocused = true;
            } else if (aState == android.R.attr.state_pressed) {
                statePressed = true;
            } else if (aState == android.R.attr.state_enabled) {
                stateEnabled = true;
            }
        }

        // Disabled takes priority over pressed and focused: any posted frame is cancelled and a
        // half-size circle with no fill is shown, for example radius 10 in a 40 px square.
        if (!stateEnabled) {
            unscheduleSelf(updater);
            rippleColor = disabledColor;
            rippleBgColor = 0;
            currentScale = 0.5f;
            invalidateSelf();
        } else if (statePressed) {
            // Cancelling first means a press arriving mid-animation restarts from the current
            // scale with fresh timing instead of continuing the old run.
            unscheduleSelf(updater);
            // If the circle is already at full size, only the colors change.
            if (currentScale < 1.0f) {
                reverse = false;
                running = true;
                animationInitialValue = currentScale;
                // Duration proportional to the distance still to go.
                duration = (int) ((1.0f - (animationInitialValue - 0.0f) / 1.0f) * 250.0f);
                // Growing from currentScale = 0.4 takes (1-0.4)*250 = 150 ms. If currentScale is
                // within about 0.004 of 1, duration rounds to 0 and the first frame jumps straight
                // to the end.
                startTime = SystemClock.uptimeMillis();
                scheduleSelf(updater, startTime + 16);
            }
            rippleColor = pressedColor;
            rippleBgColor = pressedColor;
        } else if (wasPressed) {
            rippleColor = pressedColor;
            rippleBgColor = pressedColor;

            unscheduleSelf(updater);
            if (currentScale > 0.0f) {
                reverse = true;
                running = true;
                animationInitialValue = currentScale;
                // This reduces to animationInitialValue*250, so shrinking from 0.4 takes 100 ms.
                duration = (int) ((1.0f - (animationInitialValue - 1.0f) / -1.0f) * 250.0f);
                startTime = SystemClock.uptimeMillis();
                scheduleSelf(updater, startTime + 16);
            }
        } else if (stateFocused) {
            rippleColor = focusedColor;
            rippleBgColor = 0;
            currentScale = 1.0f;
            invalidateSelf();
        } else {
            rippleColor = 0;
            rippleBgColor = 0;
            currentScale = 0.0f;
            invalidateSelf();
        }

        // Reports a change for every state, even one that leaves the drawing as it was.
        return true;
    }

    /**
     * start and stop do nothing: animations begin only from setState, and stop does not cancel a
     * posted updater.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            long elapsed = now - startTime;
            // Frames are reposted every 16 ms until duration ms have passed since startTime.
            if (elapsed < duration) {
                // elapsedRatio lies in [0, 1) here; the accelerate-decelerate curve maps 0.5 to
                // 0.5 and changes slowly near both ends.
                float elapsedRatio = (float) elapsed / (float) duration;
                float value = interpolator.getInterpolation(elapsedRatio);
                // The next frame is posted before the scale is updated, so the chain keeps going
                // until the else branch stops it.
                scheduleSelf(this, now + 16);
                // Growing from 0.4 with value 0.5 gives 0.4 + (1 - 0.4) * 0.5 = 0.7; shrinking
                // from 0.4 gives 0.4 + (0 - 0.4) * 0.5 = 0.2.
                currentScale = animationInitialValue + ((reverse ? 0.0f : 1.0f) - animationInitialValue) * value;
                invalidateSelf();
            } else {
                // With a duration of 0, the first run goes straight to this branch.
                unscheduleSelf(this);
                running = false;
                // The last frame sets currentScale exactly to the target, 0 or 1, so the interpolated
                // steps cannot leave it short.
                currentScale = animationInitialValue + ((reverse ? 0.0f : 1.0f) - animationInitialValue) * 1.0f;
                invalidateSelf();
            }
        }
    };

    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
}
