/*
 * Checks the loop of DefaultSyncService using a fake SyncTask. The fake records each request's
 * timeout, counts the requests, and answers after 20 ms with a fixed token. The tests start the
 * service, poll with waitFor until enough requests have been made, then stop it and check the
 * recorded timeouts and the sync state.
 */
package org.gallarel.android.sdk.internal.session.sync

import app.sync.SyncTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.sync.SyncState
import org.gallarel.android.sdk.api.session.sync.model.SyncResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicInteger

// Under Robolectric: the service's coroutines look for Android's classes, which only Robolectric's sandbox can load.
@RunWith(RobolectricTestRunner::class)
class DefaultSyncServiceTest {
    private val requests = AtomicInteger()
    private val timeouts = mutableListOf<Long>()
    private val service = DefaultSyncService(object : SyncTask {
        override suspend fun execute(params: SyncTask.Params): SyncResponse {
            // The list is written from the IO dispatcher's threads and read on the test thread, so
            // both sides lock it.
            synchronized(timeouts) { timeouts += params.timeout }
            requests.incrementAndGet()
            delay(20)
            return SyncResponse("token")
        }
    }, CoroutineScope(Dispatchers.IO))

    @Test
    fun theFirstRequestAnswersAtOnceAndTheNextOnesLongPoll() {
        service.start()
        waitFor { requests.get() >= 3 }
        service.stop()

        // Only the first three timeouts are compared, because more requests can run between the
        // wait and stop.
        synchronized(timeouts) { assertEquals(listOf(0L, 30_000L, 30_000L), timeouts.take(3)) }
    }

    @Test
    fun theSyncStateIsRunningWhileStartedAndIdleOnceStopped() {
        assertEquals(SyncState.Idle, service.getSyncStateFlow().value())
        service.start()
        waitFor { requests.get() >= 1 }
        assertEquals(SyncState.Running, service.getSyncStateFlow().value())
        service.stop()
        waitFor { service.getSyncStateFlow().value() == SyncState.Idle }
    }

    /**
     * Blocks until the flow's first emission arrives, and the tests treat that value as the
     * current state.
     */
    private fun <T> Flow<T>.value(): T = runBlocking { first() }

    private fun waitFor(condition: () -> Boolean) {
        // Fails the test after five seconds, checking the condition every 5 ms until then.
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(5)
        }
    }
}
