/*
 * Resolves a square size from the screen, using the larger of the display's width and height in
 * pixels for both sides. Resolvers built on equal Contexts compare equal.
 */
package image.size

import android.content.Context

class DisplayMetricsSizeResolver(val context: Context) : SizeResolver {

    override suspend fun resolveSize(): Size {
        val displayMetrics = context.resources.displayMetrics
        // For a 1080 by 2400 display this gives Size(2400, 2400).
        val maxDimension = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = Dimension.Pixels(maxDimension)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?) =
        this === other || other is DisplayMetricsSizeResolver && context == other.context

    override fun hashCode() = context.hashCode()
}
