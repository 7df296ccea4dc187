/*
 * Models the player as a rectangle plus an AnimationController over four single-frame sprites.
 * moveTo recentres the rectangle on a point, compares the new top-left corner with the old one to
 * choose an animation, then selects and advances that animation in the controller. Other code
 * reads bounds directly.
 */
package passthrough;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import com.festember17.app.R;

public final class Player {

    Rect bounds;
    private int color;
    private SpriteAnimation idleAnimation;
    private SpriteAnimation rightAnimation;
    private SpriteAnimation leftAnimation;
    private SpriteAnimation reserveAnimation;
    AnimationController animations;

    public Player(Rect bounds) {
        this.bounds = bounds;
        this.color = Color.GREEN;
        new BitmapFactory();

        Bitmap[] idleFrameBitmaps = {
                BitmapFactory.decodeResource(GameState.context.getResources(), R.drawable.c),
        };

        Bitmap[] rightFrameBitmaps = {
                BitmapFactory.decodeResource(GameState.context.getResources(), R.drawable.cr),
        };

        Bitmap[] leftFrameBitmaps = {
                BitmapFactory.decodeResource(GameState.context.getResources(), R.drawable.cl),
        };

        // The reserve frame reuses the idle bitmap, so index 3 looks the same as idle.
        Bitmap[] reserveFrameBitmaps = {
                BitmapFactory.decodeResource(GameState.context.getResources(), R.drawable.c),
        };

        idleAnimation = new SpriteAnimation(idleFrameBitmaps);
        rightAnimation = new SpriteAnimation(rightFrameBitmaps);
        leftAnimation = new SpriteAnimation(leftFrameBitmaps);
        reserveAnimation = new SpriteAnimation(reserveFrameBitmaps);

        // Array order fixes the indices moveTo selects: 0 idle, 1 right, 2 left, 3 reserve.
        SpriteAnimation[] spriteAnimations = { idleAnimation, rightAnimation, leftAnimation, reserveAnimation };
        animations = new AnimationController(spriteAnimations);
    }

    public final void moveTo(Point p) {
        int currentAnimation = 0;
        float oldLeft = bounds.left, oldTop = bounds.top;
        // Half sizes use integer division, so an odd size shrinks. A width of 101 puts 50 on each
        // side and becomes 100.
        bounds.set(p.x - bounds.width()/2, p.y - bounds.height()/2,
                   p.x + bounds.width()/2, p.y + bounds.height()/2);
        // Horizontal movement over 5 pixels wins. For example, left going from 100 to 108 selects
        // 1. Index 3 needs an upward move over 5 pixels. Downward or small moves stay at 0.
        if(bounds.left - oldLeft > 5.0F)
            currentAnimation = 1;
        else if(bounds.left - oldLeft < -5.0F)
            currentAnimation = 2;
        else if(bounds.top - oldTop < -5.0F)
            currentAnimation = 3;

        animations.select(currentAnimation);
        animations.update();
    }
}
