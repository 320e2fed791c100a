/*
 * Implements Coil image transitions that either crossfade from the target's current drawable to
 * the loaded one or set the new one instantly. The Factory chooses per result. Failed requests and
 * memory-cache hits get a DrawableTransition, and other successes get a CrossfadeTransition built
 * with the factory's duration and fadeStart. transition() wraps both drawables in a
 * CrossfadeDrawable and hands it to the target's success or error callback.
 */
package transition

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** A [Transition] that crossfades the [Drawable] from a request. */
internal class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    private val durationMillis: Int,
    private val fadeStart: Boolean,
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The fifth argument is true unless the result is a success whose placeholder was cached.
        // For an error result it is always true.
        val drawable =
            CrossfadeDrawable(
                target.drawable,
                result.drawable,
                result.request.scale,
                durationMillis,
                result !is SuccessResult || !result.isPlaceholderCached,
                fadeStart,
            )
        when (result) {
            is SuccessResult -> target.onSuccess(drawable)
            is ErrorResult -> target.onError(drawable)
        }
    }

    class Factory(
        private val durationMillis: Int = 100,
        private val fadeStart: Boolean = false,
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult) = when {
            // Never cross-fade in when the request did not succeed.
            result !is SuccessResult -> DrawableTransition(target, result)

            // Loaded from memory cache, don't cross-fade in.
            result.dataSource == DataSource.MEMORY_CACHE -> DrawableTransition(target, result)

            // Otherwise, cross-fade in.
            else -> CrossfadeTransition(target, result, durationMillis, fadeStart)
        }

        override fun equals(other: Any?) = this === other || other is Factory &&
            durationMillis == other.durationMillis &&
            fadeStart == other.fadeStart

        /**
         * Combines the same two fields that equals compares, so equal factories produce equal
         * hashes.
         */
        override fun hashCode() = 31 * durationMillis + fadeStart.hashCode()
    }
}
