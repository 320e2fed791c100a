/*
 * Pushes each animation frame into the target view, with the mode choosing the handling. Mode 0
 * needs a float animated value and a target of type b. Any other mode needs an int, which is used
 * as the background color.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View

class AnimatorUpdateHandler(private val mode: Int, private val target: View): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val view = target as com.google.android.exoplayer2.ui.b
                view.J1 = animation.animatedValue as Float
                view.invalidate(view.H)
            }
            else -> target.setBackgroundColor(animation.animatedValue as Int)
        }
    }
}
