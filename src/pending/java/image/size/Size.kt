/*
 * Width and height as Dimension values; UNDEFINED leaves both sides undefined.
 */
package image.size

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        val UNDEFINED: Size = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
