package org.jaldelia.app.login;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Paints the screenshot held in BurnEffectState, clears a circle out of it, then draws the ring
 * bitmap on top. Every input is a static field of BurnEffectState, so nothing appears until those
 * fields are filled.
 */
public class BurningView extends FrameLayout
{

    private Paint bitmapPaint;
    private Paint clearPaint;

    public BurningView(Context context)
    {
        super(context);
        init();
    }

    public BurningView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public BurningView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        setWillNotDraw(false); //Allow us to draw on the canvas

        // The CLEAR xfermode needs an offscreen layer for the circle to come out transparent
        // instead of painting over the window.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        bitmapPaint = new Paint();
        clearPaint = new Paint();

        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {

        // If BurnEffectState is not filled yet, the draw fails here and the exception is only
        // printed.
        try {
            /** Draw the screenshot on canvas at top left */
            canvas.drawBitmap(BurnEffectState.screenshot, 0, 0, bitmapPaint);

            /** Punch a transparent circle into the screenshot, sized from the current center band */
            int heightDraw = (BurnEffectState.bottom - BurnEffectState.top) / 3;
            // The circle has radius heightDraw and its center is heightDraw above bottom, so
            // it fills the lower two thirds of the band. A 300 px band gives radius 100. The
            // starting 2 px band gives 2 / 3 = 0, so no circle.
            canvas.drawCircle(BurnEffectState.screenshot.getWidth() / 2, BurnEffectState.bottom - heightDraw, heightDraw, clearPaint);

            /** Draw the burning ring over the canvas */
            canvas.drawBitmap(BurnEffectState.ringBitmap, BurnEffectState.ringSrcRect, BurnEffectState.bounds, bitmapPaint);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
