/*
 * Resolves a media URL by delegating straight to the fragment's resolvedUrl.
 */
package im.vector.app.features.home.room.detail

/**
 * Provides resolved media URLs.
 */
internal class ResolvedUrlProvider(private val fragment: BeeperTimelineFragment) {
    operator fun invoke(url: String): String {
        return fragment.resolvedUrl(url)
    }
}
