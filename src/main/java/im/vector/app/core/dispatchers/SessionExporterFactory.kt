package im.vector.app.core.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The app's coroutine dispatchers: io for blocking work (disk, network), computation for CPU work.
 */
data class SessionExporterFactory(
    val io: CoroutineDispatcher,
    val computation: CoroutineDispatcher,
)
