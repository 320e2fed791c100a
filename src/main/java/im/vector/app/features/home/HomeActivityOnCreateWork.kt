package im.vector.app.features.home

import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears Glide's memory and disk caches, then stops the sync of the active session.
 */
internal suspend fun HomeActivity.clearCachesAndStopSync() {
    val glide = Glide.get(baseContext)
    glide.clearMemory()
    // Glide requires disk clearing off the main thread, hence IO.
    withContext(Dispatchers.IO) { glide.clearDiskCache() }

    // Does nothing when there is no active session.
    activeSessionHolder.getActiveSessionOrNull(true)?.syncService()?.stop()
}
