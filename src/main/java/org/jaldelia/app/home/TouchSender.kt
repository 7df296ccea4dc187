/*
 * Turns touch events into a stream: send pushes each MotionEvent to every current subscriber
 * through a serialized subject, so onNext calls never overlap. lastX and lastY are public so the
 * view can keep the previous touch position for its interpolation.
 */
package org.jaldelia.app.home

import android.view.MotionEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class TouchSender {
    var lastX: Float = 0.0f
    var lastY: Float = 0.0f
    private var subject: Subject<MotionEvent> = PublishSubject.create<MotionEvent>()
    private var bus: Subject<MotionEvent> = subject.toSerialized()
    fun send(motionEvent: MotionEvent) {
        bus.onNext(motionEvent)
    }

    fun getEvents(): Observable<MotionEvent> {
        return bus
    }
}
