/*
 * A scene entity that ignores updates and touches and paints the whole canvas white, covering
 * whatever was drawn before it.
 */
package passthrough;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

/**
 * Fills the scene with one colour.
 */
public final class Background implements GameEntity {

    @Override
    public void update() {
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
    }

    @Override
    public void handleTouch(MotionEvent motionEvent) {
    }
}
