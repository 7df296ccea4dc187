/*
 * A custom View that draws a background, tiles with labels, the finger trail and a logo, and
 * redraws on a timer that startTicking sets up. onTouchEvent feeds touches into a TouchSender,
 * filling in points along fast moves. Two subscribers read that stream: one grows the trail, and
 * one hit-tests tiles and collects up to three points in Tile.points. The second point, if it
 * lands on a tile, makes that tile Tile.instance. A third point that misses every tile disables
 * that tile, stores the gesture's offsets on it, and starts Tile.Updater on a new thread. onDraw
 * then animates disabled tiles that are marked ready until their radius passes the threshold.
 */
package org.jaldelia.app.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.Random
import java.util.concurrent.TimeUnit

class TrailView(context: Context) : View(context) {
    /**
     * Top-left position where onDraw paints the logo bitmap.
     */
    var logox = 0f
    var logoy = 20f

    var touchSender: TouchSender = TouchSender()
    var backGround: Bitmap? = null
    var logo: Bitmap? = null
    val bitmapPaint = Paint()
    /**
     * Stays non-null once startTicking has run, which stops a second timer from starting.
     */
    @JvmField var disposable: Disposable? = null
    var r = Random()

    companion object {
        // Appends to the shared Tile.buttons list, which both onDraw and the touch subscriber
        // iterate.
        @JvmStatic fun addBubble(button: Tile) {
            Tile.buttons.add(button)

        }
    }

    init {
        Tile.Recycler.recycleAll()
        TrailState.paint.color = Color.parseColor("#000000")

        // Newest point goes to the front; a cap of 80 drops the oldest, and TrailState.draw trims
        // the list further on each frame.
        touchSender.getEvents().subscribe({ motionEvent: MotionEvent ->
            TrailState.points.add(0, PointF(motionEvent.x, motionEvent.y))
            if (TrailState.points.size > 80) {
                TrailState.points.removeAt(TrailState.points.size-1)
            }
        })
        // The hit area is a circle of radius width/2 centered at (left+width/2, top+width/2); a
        // tile at (100,200) of width 80 is hit by a touch at (150,250), about 14 px from
        // (140,240).
        touchSender.getEvents().subscribe({ motionEvent: MotionEvent ->
            for (button in Tile.buttons) {
                if (PhysicsConfig.distance(motionEvent.x, motionEvent.y, button.left+button.width/2f,button.top+button.width/2f) < button.width/2f) {
                    if (button.enabled) {
                        // On an empty list the tile's callback fires at once; as the second point,
                        // the tile becomes Tile.instance. Either way the early return skips the
                        // miss handling below.
                        if (Tile.points.size == 0) {
                            Tile.points.add(PointF(motionEvent.x, motionEvent.y))
                            button.callback!!.onAction()
                        } else if (Tile.points.size == 1) {
                            Tile.points.add(PointF(motionEvent.x, motionEvent.y))
                            Tile.instance = button
                        }
                        return@subscribe
                    }
                }
            }
            // On a miss, an empty list starts the gesture and exactly two points take a third.
            // With one point, or three or more, point 0 is overwritten.
            if (Tile.points.size == 0) {
                Tile.points.add(PointF(motionEvent.x, motionEvent.y))
            } else if (Tile.points.size == 2) {
                Tile.points.add(PointF(motionEvent.x, motionEvent.y))
                Tile.instance?.let { button: Tile ->
                    button.enabled = false
                    button.ready = false
                    if (button.marker!=null && button.marker == null) {
                        throw NullPointerException()
                    }
                    if (button.scaled !=null) {
                        // slopeX takes the vertical change and slopeY the horizontal change from
                        // point 0 to point 2; (100,300) to (250,200) gives slopeX -100 and slopeY
                        // 150.
                        button.slopeX = Tile.points[2].y - Tile.points[0].y
                        button.slopeY = Tile.points[2].x - Tile.points[0].x
                        button.offsetA = Tile.points[0].x
                        button.offsetB = Tile.points[0].y
                        Tile.Recycler.reset()
                        // Emits a single 0 on a new thread, so Tile.Updater receives it off the UI
                        // thread.
                        Observable.just(0).
                                subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).
                                subscribe(Tile.Updater(button))
                    }
                }
            } else {
                Tile.points[0] = PointF(motionEvent.x, motionEvent.y)
            }
        })
    }


    /**
     * Only onNext does work: each timer tick calls invalidate, which schedules onDraw on the UI
     * thread.
     */
    var subscriber : Subscriber<Long> = object: Subscriber<Long>  {
        override fun onSubscribe(subscription: Subscription) {
        }

        override fun onComplete() {
        }

        override fun onNext(t: Long) {
            invalidate()
        }

        override fun onError(e: Throwable?) {
        }
    }

    /**
     * Drawing order sets stacking: background, then tiles and labels, then the trail, then the
     * logo on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (backGround!=null) {
            canvas.drawBitmap(backGround!!, 0f, -20f, bitmapPaint)
        }
        if (backGround!=null) {
            canvas.drawBitmap(backGround!!, 0f, -20f, bitmapPaint)
        }
        for (button in Tile.buttons) {
            // A disabled tile marked ready animates. Past the threshold, its callback fires only
            // while Tile.recycling is false, and continue skips its label too.
            if (!button.enabled && button.ready) {
                if (button.radius>PhysicsConfig.threshold) {
                    if (!Tile.recycling) {
                        button.callback?.onAction()
                        Tile.recycling = true
                    }
                    continue
                } else {
                    if (button.radius>2*PhysicsConfig.threshold) {
                        button.enabled = true
                        button.ready = false
                        button.pivotX = 0f
                        button.pivotY = 0f
                        button.radius = 0f
                        button.angle = 0f
                        button.normalBitmap!!.recycle()
                        button.hoverBitmap!!.recycle()
                    } else {
                        // The normal bitmap shifts right by pivotX and turns by radius degrees
                        // about its center, while the hover bitmap mirrors it, shifting left and
                        // turning by -radius.
                        val matrix = Matrix()
                        matrix.setTranslate(button.left + button.pivotX, button.top + button.pivotY)
                        matrix.preScale(button.width / button.width, button.height / button.height)
                        matrix.postRotate(button.radius, button.left + button.pivotX + button.width / 2, button.top + button.pivotY + button.height / 2)
                        canvas.drawBitmap(button.normalBitmap!!, matrix, button.fillPaint)
                        matrix.reset()
                        matrix.setTranslate(button.left - button.pivotX, button.top + button.pivotY)
                        matrix.preScale(button.width / button.width, button.height / button.height)
                        matrix.postRotate(-button.radius, button.left - button.pivotX + button.width / 2, button.top + button.pivotY + button.height / 2)
                        canvas.drawBitmap(button.hoverBitmap!!, matrix, button.fillPaint)
                        // angle grows 0.95 per frame and feeds pivotY, so the fall speeds up. From
                        // 0, radius passes 130 after 62 frames (62 × 2.1 = 130.2), about one
                        // second at 16 ms.
                        button.angle += PhysicsConfig.damping
                        button.pivotY += button.angle
                        button.radius += PhysicsConfig.spin
                        button.pivotX += PhysicsConfig.drift
                    }
                }
            } else {
                // Without a scaled bitmap the tile is a filled rectangle; otherwise the bitmap's
                // top-left width×height region is copied into the tile's bounds.
                if (button.scaled==null) {
                    canvas.drawRect(button.left, button.top, button.left + button.width, button.top + button.height, button.fillPaint)
                } else {
                    canvas.drawBitmap(button.scaled!!, Rect(0, 0, button.width.toInt(), button.height.toInt()),
                            Rect(
                                    button.left.toInt(),
                                    button.top.toInt(),
                                    (button.left + button.width).toInt(),
                                    (button.top + button.height).toInt()),
                            button.fillPaint)
                }

            }
            // Centers the label under the tile, with its baseline 20 px plus the text height below
            // the tile's bottom edge.
            var bounds = Rect()
            button.textPaint.getTextBounds(button.label, 0, button.label.length, bounds)
            var height = bounds.height()
            var width = bounds.width()
            canvas.drawText(button.label, button.left + button.width/2f - width/2, button.top + button.height + 20f + height, button.textPaint)
        }
        // Drawn after the tiles so it overlaps them; this call also trims points, shortening the
        // trail each frame.
        TrailState.draw(canvas)
        logo?.let { bitmap: Bitmap ->
            canvas.drawBitmap(bitmap, logox, logoy, bitmapPaint)
        }
    }

    /**
     * Ticks every 16 ms and observes on the main thread, because invalidate must run on the UI
     * thread.
     */
    fun startTicking() {
        if (disposable == null) {
            disposable = Observable.interval(PhysicsConfig.delay, TimeUnit.MILLISECONDS).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe { time -> subscriber.onNext(time) }
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // A down press in the top 25 px returns false, so this view receives no further events
        // from that gesture and lastX/lastY stay unchanged.
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            if (motionEvent.y < 25F) {
                return false;
            } else {
                TrailState.isDragging = true
                Tile.Recycler.reset()
                touchSender.send(motionEvent)
            }
        } else if (motionEvent.action == MotionEvent.ACTION_UP) {
            // Ending the drag makes TrailState.draw begin removing three points per frame.
            TrailState.isDragging = false
            Tile.Recycler.reset()
        } else if (motionEvent.action == MotionEvent.ACTION_MOVE) {
            val oldX = motionEvent.x
            val oldY = motionEvent.y
            // delDis is the larger axis change, and mult is the unit direction from the last
            // point.
            val delX = Math.abs(motionEvent.x - touchSender.lastX)
            val delY = Math.abs(motionEvent.y - touchSender.lastY)
            var delDis = if (delX > delY) delX else delY
            val dis = PhysicsConfig.
                    distance(touchSender.lastX,
                            touchSender.lastY, motionEvent.x,
                            motionEvent.y)
            val mult: PointF = PointF()
            mult.y = (motionEvent.y - touchSender.lastY)/dis
            mult.x = (motionEvent.x - touchSender.lastX)/dis
            val count = 10f
            var iter = 1
            // Send intermediate points so that fast moves still leave a continuous trail
            while (delDis > 20) {
                motionEvent.setLocation(
                        touchSender.lastX + mult.x * count * iter,
                        touchSender.lastY + mult.y * count * iter)
                touchSender.send(motionEvent)
                delDis -= count
                iter++
            }
            // The loop moved this same event object, and subscribers read its coordinates during
            // each send. Restoring them sends the true position and lets lastX/lastY below record
            // it.
            motionEvent.setLocation(oldX, oldY)
            touchSender.send(motionEvent)
        }
        // Runs for every handled action, so the next move interpolates from here.
        touchSender.lastX = motionEvent.x
        touchSender.lastY = motionEvent.y
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }
}
