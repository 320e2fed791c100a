/*
 * Sets the loaded or error drawable on the target without animation. Its Factory makes one per
 * request, and all Factory instances compare equal because it holds no configuration.
 */
package transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** A [Transition] that instantly sets the [Drawable] being loaded from the request. */
internal class DrawableTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
) : Transition {

    override fun transition() {
        // Copying the property to a local lets the smart cast apply.
        when (val result = result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    class Factory : Transition.Factory {

        override fun create(target: TransitionTarget, result: ImageResult) = DrawableTransition(target, result)

        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = javaClass.hashCode()
    }
}
