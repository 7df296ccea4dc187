package passthrough;

import android.graphics.Rect;

/**
 * One row of wall: the two rectangles either side of a gap.
 */
public final class Obstacle {

    Rect leftPart;
    Rect rightPart;
    int color;
    /**
     * Set once the row has moved below the player and been scored.
     */
    boolean passed;
    /**
     * Top of the row with its fraction, which the rectangles' whole pixels would drop.
     */
    float top;

    /**
     * @param height   height of the row
     * @param color    colour of the wall
     * @param gapLeft  left edge of the gap
     * @param top      top of the row
     * @param gapWidth width of the gap
     */
    public Obstacle(int height, int color, int gapLeft, int top, int gapWidth) {
        this.color = color;
        this.top = top;
        leftPart = new Rect(0, top, gapLeft, top + height);
        rightPart = new Rect(gapLeft + gapWidth, top, GameState.screenWidth, top + height);
    }

    /**
     * Moves the row down by distance pixels, keeping the fraction in top.
     */
    void moveBy(float distance) {
        top += distance;
        leftPart.offsetTo(leftPart.left, (int) top);
        rightPart.offsetTo(rightPart.left, (int) top);
    }
}
