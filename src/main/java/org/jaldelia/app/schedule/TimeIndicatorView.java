/*
 * Draws a filled circle in the colour last passed to setColor, with a radius of half the width,
 * centred vertically.
 */
package org.jaldelia.app.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimeIndicatorView extends View
{
    private Paint paint;

    public TimeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call makes a new Paint and requests a redraw; it must run before onDraw, since paint
     * starts null.
     */
    public void setColor(int color)
    {
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawARGB(0,0,0,0);
        float radius = (float)this.getWidth()/2;
        canvas.drawCircle(radius,(float)this.getHeight()/2.0f,radius,paint);
    }
}
