/*
 * Keeps one FailedDownloadEntity per event id and URL in Realm as a running tally of failed media
 * downloads, driven by the download listener callbacks. A failure either inserts a new row linked
 * to the stored EventEntity or adds to the existing row's counters, while a success deletes every
 * row for that pair. Both paths run inside asyncTransaction on the executor's dispatcher and take
 * the same companion-object lock around their Realm work.
 */
package com.fenlavel.sdk

import app.analytics.AnalyticsCallbacks
import com.zhuinden.monarchy.Monarchy
import io.realm.Case
import java.util.concurrent.atomic.AtomicBoolean
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.internal.database.asyncTransaction
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.database.model.FailedDownloadEntity
import app.pinger.PingerConfig
import timber.log.Timber

class FailedDownloadTracker(private val monarchy: Monarchy, private val taskExecutor: PingerConfig) :
    AnalyticsCallbacks.MediaDownloadListener {

    /**
     * Matching is case-sensitive on both fields, so only an exact event id and URL clear the
     * tally; when nothing matches, the transaction changes nothing.
     */
    override fun onMediaDownloadSuccess(event: Event, url: String) {
        taskExecutor.dispatcher.asyncTransaction(monarchy) {
            // Updates to failed-download records are serialized on the companion object.
            synchronized(Companion) {
                it.where(FailedDownloadEntity::class.java).apply {
                    equalTo("eventId", event.eventId, Case.SENSITIVE)
                    equalTo("url", url, Case.SENSITIVE)
                }.findAll().forEach { it.deleteFromRealm() }
            }
        }
    }

    override fun onMediaDownloadFailure(event: Event, url: String, exception: Throwable?) {
        taskExecutor.dispatcher.asyncTransaction(monarchy) { realm ->
            if (event.eventId == null) {
                Timber.e("Prefetch onDownloadFailed: eventId is null")
                return@asyncTransaction
            }
            synchronized(Companion) {
                val errorCode = ((exception as? Failure.ServerError)?.error?.code)
                // Each failure bumps exactly one counter: if the server error code equals this
                // constant, notYetUploadedCountInc is 1 and failedCountInc 0, feeding
                // benignFailCount; any other code, a non-ServerError exception or a null exception
                // gives 0 and 1, feeding failCount.
                val notYetUploadedCountInc = if (errorCode == "FI.MAU.MSC2246_NOT_YET_UPLOADED") 1 else 0
                val failedCountInc = 1 - notYetUploadedCountInc
                val failedDownload = realm.where(FailedDownloadEntity::class.java).apply {
                        equalTo("eventId", event.eventId, Case.SENSITIVE)
                        equalTo("url", url, Case.SENSITIVE)
                    }.findFirst()
                if (failedDownload == null) {
                    val eventEntity = realm.where(EventEntity::class.java).apply {
                        equalTo("eventId", event.eventId, Case.SENSITIVE)
                    }.findFirst()
                    // A new row must link to its stored EventEntity, so a failure for an event
                    // missing from the database is dropped.
                    if (eventEntity == null) {
                        Timber.e("Did not find event entity ${event.eventId}")
                        return@asyncTransaction
                    }
                    realm.insert(
                        FailedDownloadEntity(
                            System.currentTimeMillis(),
                            event.eventId,
                            url,
                            eventEntity,
                            failedCountInc,
                            notYetUploadedCountInc,
                        )
                    )
                } else {
                    failedDownload.failCount = failedDownload.failCount + failedCountInc
                    failedDownload.benignFailCount =
                        failedDownload.benignFailCount + notYetUploadedCountInc
                    realm.insertOrUpdate(failedDownload)
                }
            }
        }
    }

    companion object {
        @JvmField
        val started = AtomicBoolean(false)
    }
}
