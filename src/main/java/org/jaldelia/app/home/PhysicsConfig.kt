/*
 * Holds tuning values for the home view's animation in a companion object: the timer delay in
 * milliseconds, per-frame increments, and a radius threshold. It also holds a started flag and a
 * distance helper that the view uses for hit testing.
 */
package org.jaldelia.app.home

class PhysicsConfig {
    companion object {
        private var started = false
        val delay = 16L
        @JvmStatic var damping: Float = 0.95f
        val spin: Float = 2.1f
        @JvmStatic var drift: Float = 4f
        @JvmStatic var speed: Float = 1f

        @JvmStatic fun start() {
            started = true
        }

        @JvmStatic val isStarted: Boolean
            get() = started

        val threshold = 130f

        /**
         * Returns the Euclidean distance between two points; for example, (0,0) to (3,4) gives 5.
         */
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            return Math.sqrt(
                    ((y2 - y1) * (y2 - y1) +
                            (x2 - x1) * (x2 - x1)).toDouble()).toFloat()
        }
    }

}
