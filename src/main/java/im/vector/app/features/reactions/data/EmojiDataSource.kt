package im.vector.app.features.reactions.data

import android.content.res.Resources
import kotlinx.coroutines.CoroutineScope

/**
 * The emoji set of the reaction picker and the composer's emoji completion; one per process.
 */
class EmojiDataSource(
        private val appScope: CoroutineScope,
        private val resources: Resources
) {
    /** The emoji set, read from the app's resources: the tree holds no emoji data (README, "Left out"), so none yet. */
    private val rawData: List<EmojiItem> = emptyList()

    /** The emoji whose name or one of whose keywords holds [query], ignoring case. */
    fun filterWith(query: String): List<EmojiItem> =
            rawData.filter { item -> item.name.contains(query, true) || item.keywords.any { it.contains(query, true) } }

    /** The emoji offered when nothing is typed yet: the first of the set. */
    fun getQuickReactions(): List<EmojiItem> = rawData.take(8)

    companion object
}
