/*
 * Describes a collectible with a type code, a 75-pixel square hitbox, a creation timestamp and an
 * AnimationController over touch, speed and coin sprites. The constructor loads every sprite
 * whatever the type. setPosition moves the hitbox while keeping its size. Other classes read
 * bounds, type, collected and the timestamps directly.
 */
package passthrough;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.festember17.app.R;

public final class PowerUp {

    public int type = 0;
    Rect bounds;
    boolean collected = false;

    long createdTime;
    private Paint paint;
    AnimationController animations;
    private SpriteAnimation touchAnimation;
    private SpriteAnimation speedAnimation;
    private SpriteAnimation coinAnimation;

    long lastTime;

    public PowerUp(int type, int x, int y) {
        this.type = type;
        // (x, y) is the top-left corner, so the centre lies at x+37, y+37 with integer
        // coordinates.
        bounds = new Rect(x, y, x + 75,y + 75);
        paint = new Paint();

        // Both timestamps start at the same wall-clock milliseconds.
        lastTime = createdTime = System.currentTimeMillis();
        collected = false;

        // Types 0, 1 and 2 get black, green and blue. Any other type keeps the Paint's default
        // colour.
        if(type == 0)
            paint.setColor(Color.BLACK);
        else if(type==1)
            paint.setColor(Color.GREEN);
        else if(type==2)
            paint.setColor(Color.BLUE);

        // The coin animation has five frames. Touch and speed have one frame each.
        Bitmap[] coinFrameBitmaps = {
                BitmapFactory.decodeResource(GameState.context.getResources(), R.drawable.coin1),
                BitmapFactory.decodeResource(GameState.context.getResources(), R.drawable.coin2),
                BitmapFactory.decodeResource(GameState.context.getResources(), R.drawable.coin3),
                BitmapFactory.decodeResource(GameState.context.getResources(), R.drawable.coin4),
                BitmapFactory.decodeResource(GameState.context.getResources(), R.drawable.coin5)
        };

        Bitmap[] touchFrameBitmaps = {
                BitmapFactory.decodeResource(GameState.context.getResources(), R.drawable.touch)
        };

        Bitmap[] speedFrameBitmaps = {
                BitmapFactory.decodeResource(GameState.context.getResources(), R.drawable.speed)
        };

        touchAnimation = new SpriteAnimation( touchFrameBitmaps );
        speedAnimation = new SpriteAnimation( speedFrameBitmaps );
        coinAnimation = new SpriteAnimation( coinFrameBitmaps );
        // Order sets the controller indices: 0 touch, 1 speed, 2 coin.
        SpriteAnimation[] spriteAnimations = { touchAnimation, speedAnimation, coinAnimation };
        animations = new AnimationController(spriteAnimations);
    }

    public final void setPosition(int x, int y) {
        // Same 75-pixel square as the constructor, anchored at the new top-left.
        bounds.set(x, y, x + 75,y + 75);
    }
}
