/*
 * Forwards update and draw to the selected animation of a fixed set.
 */
package passthrough;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Holds a sprite's animations; the selected one is stepped and drawn.
 */
public final class AnimationController {

    private SpriteAnimation[] animations;
    /**
     * Starts at 0. select does no range check, so a bad index fails only at the next update or
     * draw.
     */
    private int current;

    public AnimationController(SpriteAnimation[] animations) {
        this.animations = animations;
    }

    public final void select(int index) {
        current = index;
    }

    public final void update() {
        animations[current].update();
    }

    public final void draw(Canvas canvas, Rect bounds) {
        animations[current].draw(canvas, bounds);
    }
}
