package passthrough;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A sprite animation: its frames, one shown at a time.
 */
public final class SpriteAnimation {

    private Bitmap[] frames;
    private int frame;

    public SpriteAnimation(Bitmap[] frames) {
        this.frames = frames;
    }

    /**
     * Steps to the next frame, back to the first after the last.
     */
    public final void update() {
        frame = (frame + 1) % frames.length;
    }

    public final void draw(Canvas canvas, Rect bounds) {
        canvas.drawBitmap(frames[frame], null, bounds, null);
    }
}
