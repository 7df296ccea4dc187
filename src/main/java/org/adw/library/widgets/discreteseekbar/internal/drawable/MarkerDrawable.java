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
 * Shape that morphs from a circle of diameter closedStateSize (currentScale = 0) into a rounded
 * square filling the bounds with one sharp corner (currentScale = 1).
 */
public final class MarkerDrawable extends StateDrawable implements Animatable {

    private int startColor;
    private int endColor;

    public float currentScale = 0.0f;
    public boolean reverse = false;
    public boolean running = false;
    private float closedStateSize;
    public int externalOffset;

    /**
     * Listener called when an animation ends: onClosingComplete() after running toward 0 (reverse
     * true), onOpeningComplete() after running toward 1.
     */
    public interface MarkerAnimationListener {
        void onClosingComplete();
        void onOpeningComplete();
    }

    public MarkerAnimationListener markerListener;

    public MarkerDrawable(ColorStateList colors, int size) {
        super(colors);

        this.closedStateSize = size;
        startColor = colors.getColorForState(new int[]{
                android.R.attr.state_enabled,
                android.R.attr.state_pressed}, colors.getDefaultColor());
        endColor = colors.getDefaultColor();
    }

    @Override
    final void doDraw(Canvas canvas, Paint paint) {
        if (!markerPath.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            final float r1Progress = currentScale;
            final float r0Progress = 1.0f - r1Progress;
            final int c0 = startColor;
            final int c1 = endColor;
            // Channel-wise blend. At currentScale = 0 it uses the default color endColor, at
            // currentScale = 1 the pressed color startColor, and at currentScale = 0.25 a quarter
            // of startColor plus three quarters of endColor.
            paint.setColor(Color.argb(
                    (int) (Color.alpha(c0) * r1Progress + Color.alpha(c1) * r0Progress),
                    (int) (Color.red(c0) * r1Progress + Color.red(c1) * r0Progress),
                    (int) (Color.green(c0) * r1Progress + Color.green(c1) * r0Progress),
                    (int) (Color.blue(c0) * r1Progress + Color.blue(c1) * r0Progress)));
            canvas.drawPath(markerPath, paint);
        }
    }

    public Path markerPath = new Path();
    RectF markerRect = new RectF();
    Matrix markerMatrix = new Matrix();

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        computePath(bounds);
    }

    private void computePath(Rect outerBounds) {
        final float progress = currentScale;
        final Path path = markerPath;
        final RectF bounds = markerRect;
        final Matrix matrix = markerMatrix;
        path.reset();
        final int minDimen = Math.min(outerBounds.width(), outerBounds.height());
        final float size = closedStateSize;
        // With minDimen 100, closedStateSize 20 and currentScale 0.5 this gives width 60, r1Size 30
        // and r0Size 15.
        final float width = (minDimen - size) * progress + size;
        final float r1Size = width / 2.0f;
        final float r0Size = r1Size * (1.0f - progress);

        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. Only
        // bottom-left uses r0Size, so it is round at currentScale = 0 and sharp at
        // currentScale = 1.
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
        // At currentScale = 0 the shape sits toward the bottom, raised by externalOffset. At
        // currentScale = 1 this offset is zero.
        matrix.postTranslate(0, (outerBounds.bottom - width - externalOffset) * (1.0f - progress));
        path.transform(matrix);
    }

    public final Runnable updater = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            long elapsed = now - startTime;
            if (elapsed < duration) {
                float elapsedRatio = (float) elapsed / (float) duration;
                float value = interpolator.getInterpolation(elapsedRatio);
                scheduleSelf(this, now + 16);
                currentScale = animationInitialValue + ((reverse ? 0.0f : 1.0f) - animationInitialValue) * value;
                // The path depends on currentScale, so it is rebuilt every frame, not only on bounds
                // changes.
                computePath(getBounds());
                invalidateSelf();
            } else {
                unscheduleSelf(this);
                running = false;
                currentScale = animationInitialValue + ((reverse ? 0.0f : 1.0f) - animationInitialValue) * 1.0f;
                computePath(getBounds());
                invalidateSelf();
                // The listener is notified only once the animation completes.
                notifyFinishedToListener();
            }
        }
    };
    public long startTime;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    public int duration = 250;
    public float animationInitialValue;

    public final void notifyFinishedToListener() {
        if (markerListener != null) {
            if (reverse) {
                markerListener.onClosingComplete();
            } else {
                markerListener.onOpeningComplete();
            }
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // Cancels pending frames without notifying the listener.
        unscheduleSelf(updater);
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
