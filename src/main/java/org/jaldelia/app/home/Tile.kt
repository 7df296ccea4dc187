/*
 * Holds an image tile that can be split in two along a straight line. A source bitmap is scaled to
 * the tile's width and height, and resize also reallocates the pixel buffers and scales the label
 * text size with the width. Updater, run as an RxJava Consumer, reads the scaled pixels and clears
 * alpha on opposite sides of the line in two copies. It stores the copies as normalBitmap and
 * hoverBitmap, then sets ready. The Recycler companion keeps shared lists of tiles and points, and
 * recycleAll frees the bitmaps and buffers of every listed tile.
 */
package org.jaldelia.app.home

import io.reactivex.functions.Consumer
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.util.TypedValue

class Tile(private val context: Context) {

    val fillPaint = Paint()
    lateinit var textPaint: Paint
    var source: Bitmap? = null
        private set
    var radius = 0f
    @JvmField var callback: Callback? = null
    var selected = false
    /**
     * slopeX and slopeY give the direction of the cut line and offsetA and offsetB a point on it,
     * in the same coordinates as left and top.
     */
    var slopeX = 0f
    var slopeY = 0f
    var offsetA = 0f
    var offsetB = 0f
    /**
     * Updater adds left and top to each pixel's x and y before testing it against the line.
     */
    var left = 50f
    var top = 50f
    var width = 400f
    var height = 400f
    var enabled = true
    /**
     * Row-major ARGB buffers of width times height entries, 160,000 for the default 400 by 400,
     * which must match width and height for Updater's indexing.
     */
    var pixels: IntArray? = null
    var altPixels: IntArray? = null
    var angle: Float = 0.toFloat()
    var scaled: Bitmap? = null
    var normalBitmap: Bitmap? = null
    var hoverBitmap: Bitmap? = null
    /**
     * Set by Updater once both halves are built.
     */
    var ready: Boolean = false
    var marker: Marker? = null
    var pivotX: Float = 0.toFloat()
    var pivotY: Float = 0.toFloat()

    init {
        pixels = IntArray(width.toInt() * height.toInt())
        altPixels = IntArray(width.toInt() * height.toInt())
        textPaint = Paint()
        setPosition(left, top)
        val tf = Typeface.create("casual", Typeface.BOLD)
        textPaint.typeface = tf
        textPaint.style = Paint.Style.STROKE
        textPaint.color = Color.parseColor("#5d4037")
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, context.resources.displayMetrics)
    }

    /**
     * source is force-unwrapped, so setSource must run first; text size follows width, giving 20sp
     * at width 200 and 40sp at 400.
     */
    fun resize(width: Float, height: Float) {
        this.height = height
        this.width = width
        ActivityManager.MemoryInfo()
        scaled = Bitmap.createScaledBitmap(source!!, this.width.toInt(), this.height.toInt(), true)
        pixels = IntArray(this.width.toInt() * this.height.toInt())
        altPixels = IntArray(this.width.toInt() * this.height.toInt())
        if (scaled != null)
            setSource(scaled!!)
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20 * this.width / 200, context.resources.displayMetrics)
    }

    /**
     * Updater reads the scaled copy, not source.
     */
    fun setSource(bitmap: Bitmap) {
        source = bitmap
        scaled = Bitmap.createScaledBitmap(source!!, width.toInt(), height.toInt(), true)
    }

    fun setPosition(left: Float, top: Float) {
        this.left = left
        this.top = top
    }

    var label = "Name"
        private set

    fun setLabel(n: String) {
        label = n
    }

    // Splits the scaled bitmap along a line into two bitmaps, each with the
    // pixels on the other side of the line made transparent.
    class Updater<T>(private val button: Tile) : Consumer<T> {

        @Throws(Exception::class)
        override fun accept(pt: T) {

            if (this.button.scaled != null)
                // Stride equals width, so the buffer fills row by row in the same order as the
                // index counter below.
                button.scaled!!.getPixels(button.pixels!!, 0, button.width.toInt(), 0, 0, button.width.toInt(), button.height.toInt())

            // Both buffers start identical, and each pixel is then cleared in exactly one of them.
            button.altPixels = button.pixels!!.clone()

            var changed = false
            var index = 0

            for (y in 0..button.height.toInt() - 1) {
                for (x in 0..button.width.toInt() - 1) {

                    // With X = left + x and Y = top + y, this is slopeY*(Y - offsetB) > slopeX*(X
                    // - offsetA). For slopes 1 and 1, offsets 0 and 0 and left = top = 0, pixel
                    // (0,1) gives 1 > 0 and clears in pixels, while (0,0) gives 0 > 0, which is
                    // false, so it clears in altPixels.
                    if (button.slopeY * (button.top + y) - button.slopeX * (button.left + x) > -button.slopeX * button.offsetA + button.slopeY * button.offsetB) {
                        // changed records which buffer cleared the tile's top-left pixel.
                        if (y == 0 && x == 0)
                            changed = true
                        // Only alpha is zeroed, and RGB is kept.
                        button.pixels!![index] = Color.argb(0, Color.red(button.pixels!![index]), Color.green(button.pixels!![index]), Color.blue(button.pixels!![index]))
                    } else
                        button.altPixels!![index] = Color.argb(0, Color.red(button.altPixels!![index]), Color.green(button.altPixels!![index]), Color.blue(button.altPixels!![index]))

                    index++
                }
            }

            // Either way, normalBitmap is the half whose top-left pixel was cleared, and
            // hoverBitmap is the half that keeps it.
            if (changed) {
                button.normalBitmap = Bitmap.createBitmap(button.pixels!!, button.width.toInt(), button.height.toInt(), Bitmap.Config.ARGB_8888)
                button.hoverBitmap = Bitmap.createBitmap(button.altPixels!!, button.width.toInt(), button.height.toInt(), Bitmap.Config.ARGB_8888)
            } else {
                button.hoverBitmap = Bitmap.createBitmap(button.pixels!!, button.width.toInt(), button.height.toInt(), Bitmap.Config.ARGB_8888)
                button.normalBitmap = Bitmap.createBitmap(button.altPixels!!, button.width.toInt(), button.height.toInt(), Bitmap.Config.ARGB_8888)
            }

            button.ready = true

        }

    }

    companion object Recycler {

        var recycling = false
        var instance: Tile? = null
        var points: MutableList<PointF> = mutableListOf<PointF>()
        var buttons: MutableList<Tile> = mutableListOf<Tile>()

        /**
         * Recycles the four bitmaps of each tile in buttons, nulls its buffers, and then replaces
         * the list with an empty one.
         */
        fun recycleAll() {
            recycling = false
            for (b in buttons) {
                if (b.scaled != null)
                    b.scaled!!.recycle()
                b.scaled = null
                if (b.normalBitmap != null)
                    b.normalBitmap!!.recycle()
                b.normalBitmap = null
                if (b.hoverBitmap != null)
                    b.hoverBitmap!!.recycle()
                b.hoverBitmap = null
                if (b.source != null)
                    b.source!!.recycle()
                b.source = null
                b.pixels = null
                b.altPixels = null
                // The collector is requested once per tile inside the loop.
                System.gc()
                System.runFinalization()
                System.gc()
                System.gc()
            }
            buttons = mutableListOf<Tile>()
        }

        /**
         * Clears points and instance but leaves buttons and their bitmaps alone.
         */
        fun reset() {
            points = mutableListOf<PointF>()
            instance = null
        }

    }

    interface Marker {
    }

    interface Callback {
        fun onAction()
    }

}
