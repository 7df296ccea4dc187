/*
 * Keeps one shared trail of touch points, newest first, because the view inserts at index 0. Each
 * draw call paints the points as a tapered line and then trims the oldest points, so the trail
 * shrinks and vanishes after the finger lifts.
 */
package org.jaldelia.app.home

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

class TrailState {

    companion object drawer {
        var points: MutableList<PointF> = ArrayList()
        val paint: Paint = Paint()
        var isDragging: Boolean = false

        fun draw(canvas: Canvas) {
            if (points.size > 2) {
                // Each pass draws the segment from point i-1 to point i.
                for (i in 1..(points.size - 1)) {

                    paint.style = Paint.Style.STROKE
                    val pt_old = points.get(i-1)
                    val pt_new = points.get(i)
                    // Taper the stroke towards both ends of the trail
                    if (i<(points.size/4) && i!=0) {
                        // The first quarter widens from the new end; with 20 points, i=1 gives
                        // 1.3*16/5 = 4.16 px, while i=5 falls to the else branch: 15.3*16/16 =
                        // 15.3 px.
                        paint.strokeWidth = ((i+0.3f)*16) /(points.size/4)
                    } else {
                        paint.strokeWidth = ((points.size-i+0.3f)*16) / (3*points.size/4+1)
                    }
                    canvas.drawLine(pt_old.x, pt_old.y, pt_new.x, pt_new.y, paint)
                }
            }
            // Each check drops the oldest point, so a list above 20 loses at most two points per
            // frame.
            if (points.size>20) {
                points.removeAt(points.lastIndex)
            }
            if (points.size>20) {
                points.removeAt(points.lastIndex)
            }
            // After the finger lifts, three old points go each frame, and a trail of three or
            // fewer points is cleared at once.
            if (!isDragging && points.size > 0) {
                if (points.size>3) {
                    points.removeAt(points.lastIndex)
                    points.removeAt(points.lastIndex)
                    points.removeAt(points.lastIndex)
                } else {
                    resetPoints()
                }
            }
        }

        /**
         * Replaces the list with a new one, so code holding the old list reference keeps the old
         * contents.
         */
        fun resetPoints() {
            points = ArrayList()
        }
    }
}
