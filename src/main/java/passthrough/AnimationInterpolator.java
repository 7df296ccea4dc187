package passthrough;

import android.view.animation.Interpolator;

/**
 * Overshoots and settles with a damped bounce.
 */
public final class AnimationInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) (1 - Math.exp(-input / 0.2) * Math.cos(20 * input));
    }
}
