/*
 * Declares four callbacks on a pair of gesture handlers, either of which may be null: two return a
 * Boolean decision about the pair, and two only report a related event.
 */
package app.gesture

import com.swmansion.gesturehandler.GestureHandler

interface GestureRelationListener {
    fun canBeSimultaneous(
        thisHandler: GestureHandler<*>?,
        otherHandler: GestureHandler<*>?
    ): Boolean

    fun canWaitFor(
        thisHandler: GestureHandler<*>?,
        otherHandler: GestureHandler<*>?
    ): Boolean

    fun onRelatedBegin(
        thisHandler: GestureHandler<*>?,
        otherHandler: GestureHandler<*>?
    )

    fun onRelatedEnd(
        thisHandler: GestureHandler<*>?,
        otherHandler: GestureHandler<*>?
    )
}
