/*
 * Contract for objects that update per frame, draw, and handle touch.
 */
package passthrough;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface GameEntity {
    void update();
    void draw(Canvas canvas);
    void handleTouch(MotionEvent motionEvent);
}
