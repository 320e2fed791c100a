package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the SDK runs its work on.
 */
data class CoroutineDispatchers(
        val main: CoroutineDispatcher,
        val computation: CoroutineDispatcher,
        val io: CoroutineDispatcher,
        /** One thread of its own for crypto work. */
        val crypto: CoroutineDispatcher,
        /** One more single thread, for work that must run in order. */
        val singleThread: CoroutineDispatcher
)
