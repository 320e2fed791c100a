/*
 * Tracks one touch gesture from its first event. In state 0 it records the raw start point and
 * posts a runnable that calls l() after minDuration ms. In state 2 it raises pointerCount to the
 * most pointers seen and calls cancelIfMoved, and on ACTION_UP it calls l() unless that check
 * fires. The Handler is created on the first event, and its queued callbacks are cleared by o(),
 * q() and a movement cancel.
 */
package app.gesture

import android.os.Handler
import android.view.MotionEvent
import com.swmansion.gesturehandler.GestureHandler

class LongPressHandler: GestureHandler<LongPressHandler>() {
    var pointerCount = 0
    var requiredPointers = 1
    var startX = 0f
    var startY = 0f
    val minDuration = 800L
    val maxDistance = 160L
    /**
     * Bit mask read by cancelIfMoved: 1 checks rightward x travel, 2 leftward, 4 upward (y
     * falling) and 8 downward.
     */
    var allowedDirections =  1
    var handler: Handler? = null

    val longPressRunnable = Runnable {
        l()
    }
    override fun o() {
        handler?.removeCallbacksAndMessages(null)
    }

    override fun a(flag: Boolean) {
        super.a(flag)
        j()
    }

    override fun q() {
        handler?.removeCallbacksAndMessages(null);
    }

    override fun s() {
        super.s()
        requiredPointers = 1;
        allowedDirections = 1;
    }

    override fun p(event: MotionEvent) {
        // State as of the start of this event; a change made by c() below does not count here
        val currentState = e

        if (currentState == 0) {
            // Detect finger touch, initialize state
            startX = event.rawX;
            startY = event.rawY;
            c()
            pointerCount = 1
            if (handler == null) {
                handler = Handler();
            } else {
                handler?.removeCallbacksAndMessages(null);
            }
            handler!!.postDelayed(longPressRunnable, minDuration);
        }

        if (currentState == 2) { // Track the highest pointer count and check the movement
            cancelIfMoved(event);
            if (event.pointerCount > pointerCount) pointerCount = event.pointerCount;
            if (event.actionMasked == MotionEvent.ACTION_UP) { // Detect last finger.
                if (!cancelIfMoved(event)) l()
            }
        }
    }

    fun cancelIfMoved(event: MotionEvent): Boolean {
        // The distance is checked only once pointerCount equals requiredPointers. For example,
        // with mask 1 and startX 100, a rawX of 261 gives 161 > 160 and cancels, while 260 does
        // not.
        if (pointerCount == requiredPointers &&
            ((allowedDirections and 1 != 0) && event.rawX - startX > maxDistance ||
            (allowedDirections and 2 != 0) && startX - event.rawX > maxDistance ||
            (allowedDirections and 4 != 0) && startY - event.rawY > maxDistance || (allowedDirections
                    and 8 != 0
                    ) && event.rawY - startY > maxDistance)
        ) {
            handler!!.removeCallbacksAndMessages(null);
            a(false);
            return true;
        }
        return false;
    }
}
