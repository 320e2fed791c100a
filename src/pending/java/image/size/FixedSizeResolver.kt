/*
 * Returns the same given Size on every call; two resolvers are equal when their sizes are equal.
 */
package image.size

class FixedSizeResolver(val size: Size) : SizeResolver {

    override suspend fun resolveSize(): Size = size

    override fun equals(other: Any?) =
        this === other || other is FixedSizeResolver && size == other.size

    override fun hashCode() = size.hashCode()
}
