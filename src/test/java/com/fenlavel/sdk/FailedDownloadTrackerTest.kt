/*
 * Checks how FailedDownloadTracker counts failed downloads for one media URL in a session Realm:
 * how they are split into ordinary and benign failures, and how the record is cleared on success.
 * The tracker writes through a Monarchy on its own executor. The test reads rows back on worker, a
 * single thread that is also passed in every dispatcher slot of PingerConfig. The image's event
 * row is stored before any failure is reported.
 */
package com.fenlavel.sdk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.pinger.PingerConfig
import com.zhuinden.monarchy.Monarchy
import dispatchers.CoroutineDispatchers
import io.realm.Realm
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.failure.MatrixError
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.database.model.FailedDownloadEntity
import org.gallarel.android.sdk.internal.session.DefaultSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class FailedDownloadTrackerTest {
    /**
     * Realm configuration for a session directory under the app's files directory, keyed by the
     * user id. The tracker's Monarchy and the test's direct reads both open this same
     * configuration.
     */
    private val store = DefaultSessionManager.sessionRealmConfiguration(
            File(ApplicationProvider.getApplicationContext<Context>().filesDir, "session"), "@alice:example.org")
    /**
     * A single thread, so the blocks run on it execute one after another in the order they are
     * submitted.
     */
    private val worker = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val tracker = FailedDownloadTracker(Monarchy(store, Executors.newSingleThreadExecutor()),
            PingerConfig(CoroutineDispatchers(worker, worker, worker, worker, worker)))

    @After
    fun tearDown() = worker.close()

    /** The image's failed downloads (failures, not-yet-uploaded answers) once the tracker's writes before are done. */
    private fun recorded(): List<Pair<Int, Int>> = runBlocking(worker) {
        // Each read opens and closes its own Realm instance on worker, because a Realm instance
        // may only be used on the thread that opened it.
        Realm.getInstance(store).use { realm ->
            realm.where(FailedDownloadEntity::class.java).equalTo("url", URL).findAll().map { it.failCount to it.benignFailCount }
        }
    }

    @Test
    fun aMediaDownloadsFailuresAreCountedByKindUntilItSucceeds() {
        // Stores the image's event row under the same event id that the failures are reported for.
        runBlocking(worker) {
            Realm.getInstance(store).use { realm ->
                realm.executeTransaction { it.insertOrUpdate(EventEntity(eventId = IMAGE.eventId!!, roomId = "!room:example.org", type = "m.room.message")) }
            }
        }
        // A null failure counts as an ordinary failure, just like M_NOT_FOUND below. The
        // not-yet-uploaded code is the only benign one.
        tracker.onMediaDownloadFailure(IMAGE, URL, null)
        tracker.onMediaDownloadFailure(IMAGE, URL, Failure.ServerError(MatrixError("FI.MAU.MSC2246_NOT_YET_UPLOADED", "Not yet"), 404))
        tracker.onMediaDownloadFailure(IMAGE, URL, Failure.ServerError(MatrixError("M_NOT_FOUND", "Gone"), 404))
        // Worked: the three reports make one row for the URL, with failCount 2 (null and
        // M_NOT_FOUND) and benignFailCount 1 (not yet uploaded).
        assertEquals(listOf(2 to 1), recorded())

        // Success removes the URL's row entirely, so the list becomes empty instead of holding
        // zeroed counts.
        tracker.onMediaDownloadSuccess(IMAGE, URL)
        assertEquals(emptyList<Pair<Int, Int>>(), recorded())
    }

    private companion object {
        /**
         * The dollar sign is escaped, so the event id is the literal text "$image" and not a
         * string template.
         */
        val IMAGE = Event(type = "m.room.message", eventId = "\$image")
        const val URL = "mxc://example.org/image"
    }
}
