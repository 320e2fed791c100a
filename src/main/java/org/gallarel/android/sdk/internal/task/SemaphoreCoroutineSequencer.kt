package org.gallarel.android.sdk.internal.task

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Runs the posted blocks one at a time, in the order they get the single permit.
 */
open class SemaphoreCoroutineSequencer {
    private val semaphore = Semaphore(1)

    suspend fun <T> post(block: suspend () -> T): T = semaphore.withPermit { block() }
}
