/*
 * Suspending source of a target Size, implemented by fixed and display-based resolvers.
 */
package image.size

interface SizeResolver {
    suspend fun resolveSize(): Size
}
