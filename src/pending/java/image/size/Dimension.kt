/*
 * One side of an image size, either a positive pixel count or undefined; Pixels(0) or a negative
 * value throws IllegalArgumentException.
 */
package image.size

sealed class Dimension {
    data class Pixels(val px: Int) : Dimension() {
        init {
            require(px > 0) { "px must be > 0." }
        }

        override fun toString(): String = px.toString()
    }

    object Undefined : Dimension() {
        override fun toString(): String = "Dimension.Undefined"
    }
}
