package ui.pager2

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * A layout which handles conflicts when nesting scrollable elements in the same direction.
 *
 * @param context context
 *
 */
class NestedScrollableHost(context: Context) : FrameLayout(context) {
    var touchSlop = 0
    var initialIndex:Int? = null

    var downX = 0f
    var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Direction is the negated sign of delta: a finger moving by +10 asks whether content can
     * scroll toward -1. Orientation 0 is horizontal and 1 vertical; anything else throws. Without
     * a child the answer is false.
     */
    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        fun handleInterceptTouchEvent(ev: MotionEvent) {

            val orientation = getParentViewPager()?.orientation ?: return

            // Early return if child can't scroll in same direction as parent
            if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) {
                return
            }

            // On down, the parent is blocked until the move shows which way the gesture goes.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                downX = ev.x
                downY = ev.y
                // Disallow parent to intercept touch events.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Halve the movement along the pager's axis before comparing
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                // On a horizontal pager, dx 20 and dy 15 give 10 against 15, which counts as
                // vertical. Motion along the pager must be over twice the cross motion.
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                // Below the slop, the block set on down stays in place.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canChildScroll(if (isVpHorizontal) dx else dy, orientation)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)

                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        handleInterceptTouchEvent(ev)
        // This view never intercepts; it only steers the parent.
        return super.onInterceptTouchEvent(ev)
    }



    private fun getParentViewPager(): ViewPager2? {
        var v: View? = (parent as? View) ?: return null
        while (v != null && v !is ViewPager2) {
            v = (v.parent as? View)
        }
        return v as? ViewPager2
    }

    /**
     * Only the first child is checked for scrolling.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
}
