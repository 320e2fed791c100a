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
    companion object
}
