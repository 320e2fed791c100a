package transition

import coil.request.ImageResult

/** Applies a [Drawable] to a [TransitionTarget]. */
interface Transition {

    /**
     * Run this transition.
     */
    fun transition()

    /** Constructs new instances of [Transition]s. */
    fun interface Factory {

        /**
         * Create a new [Transition] instance.
         *
         * @param target The target whose [Drawable] is transitioned.
         * @param result The results of the request.
         * @return A new [Transition].
         */
        fun create(target: TransitionTarget, result: ImageResult): Transition

        // DrawableTransition.Factory treats every instance as equal, so a newly built one compares
        // equal to NONE.
        companion object {
            /**
             * Creates new [DrawableTransition]s, which set the result's [Drawable] without animating.
             */
            val NONE: Factory = DrawableTransition.Factory()
        }
    }
}
