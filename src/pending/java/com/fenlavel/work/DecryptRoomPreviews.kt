/*
 * Runs as a session-bound background worker that finds room summaries whose latest previewable
 * events are still encrypted and undecrypted. It groups the megolm session ids those events need
 * by room, restores matching keys from a local backup, and asks the room service to decrypt the
 * summaries in batches. A companion extension enqueues it as unique work, replacing any earlier
 * instance. Progress is reported through the crypto service's decryption step: it becomes
 * Decrypting when backup secrets and a readable backup file both exist, and Finished on every exit
 * except a missing recovery key. A missing backup file leads to retries until the attempt limit is
 * reached.
 */
package com.fenlavel.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.fenlavel.android.sdk.api.session.sync.DecryptionStep
import com.fenlavel.android.sdk.internal.crypto.LocalBackupKeyRestore
import com.squareup.moshi.JsonClass
import database.withRealm
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import io.realm.Case
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.di2.JsonAdapters
import mapper.asDomain
import org.gallarel.android.sdk.api.session.events.model.content.EncryptedEventContent
import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService
import org.gallarel.android.sdk.internal.crypto.MXOlmDevice
import org.gallarel.android.sdk.internal.di.WorkManagerProvider
import org.gallarel.android.sdk.internal.worker.SessionSafeCoroutineWorker
import org.gallarel.android.sdk.internal.worker.WorkerParamsFactory
import org.gallarel.android.sdk.internal.worker.SessionWorkerParams
import org.gallarel.android.sdk.api.session.room.RoomService
import app.di4.SdkComponent
import org.gallarel.android.sdk.internal.SessionManager
import timber.log.Timber
import worker.EventDescendingComparator
import worker.SessionKeyOrderComparator

/**
 * The base class is given Params::class.java, which it uses to read this worker's Params.
 */
class DecryptRoomPreviews(context: Context, workerParameters: WorkerParameters, sessionManager: SessionManager) : SessionSafeCoroutineWorker<DecryptRoomPreviews.Params>(context, workerParameters, sessionManager, Params::class.java) {

    /**
     * Only the session id is required; lastFailureMessage defaults to null and is filled by
     * buildErrorParams, so enqueue passes just the id.
     */
    @JsonClass(generateAdapter = true)
    data class Params(override val sessionId: String,
                                             override val lastFailureMessage: String? = null) : SessionWorkerParams

    companion object {
        /**
         * Shares DownloadBackupKeysWork's tag, so both workers log under one tag.
         */
        val loggerTag = DownloadBackupKeysWork.loggerTag

        fun WorkManagerProvider.enqueue(sessionId: String) {
            val params = Params(sessionId)

            // Linear backoff with a 10000 ms base: each Result.retry from doSafeWork waits about
            // 10 s, then 20 s, 30 s, and so on.
            val request = OneTimeWorkRequest.Builder(DecryptRoomPreviews::class.java)
                    .addTag(this.workerTag)
                    .setConstraints(WorkManagerProvider.workConstraints)
                    .setInputData(WorkerParamsFactory.toData(Params::class.java, params))
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                    .build()

            val workManager = this.workManager
            // Because the name is fixed and the policy is REPLACE, a new enqueue cancels any
            // pending or running instance, so only the newest request proceeds.
            workManager.enqueueUniqueWork("decrypt_previews", ExistingWorkPolicy.REPLACE, request)
        }

        // Matches summaries whose event at the given path is encrypted and not decrypted yet
        private fun RealmQuery<RoomSummaryEntity>.encryptedNotDecrypted(eventPath: String) {
            // The group binds the type check and the null check together, so the or() calls in
            // doSafeWork join whole conditions rather than single terms.
            this.beginGroup()
            this.equalTo("$eventPath.type", "m.room.encrypted", Case.SENSITIVE)
            this.and()
            this.isNull("$eventPath.decryptionResultJson")
            this.endGroup()
        }
    }

    @Inject
    internal lateinit var sessionRealmConfiguration: RealmConfiguration

    @Inject
    internal lateinit var cryptoService: DefaultCryptoService
    @Inject
    internal lateinit var roomService: RoomService

    @Inject internal lateinit var olmDevice: MXOlmDevice

    @Inject internal lateinit var localBackupKeyRestore: LocalBackupKeyRestore

    override suspend fun doSafeWork(params: Params): Result {
        // The reader is opened only to confirm that a backup file exists, then closed at once.
        // Without both the secrets and the file, the step is left unchanged.
        if (cryptoService.hasBackupSecrets() && DownloadBackupKeysWork.BackupKeysFiles.openBackupReader(applicationContext).also { it?.close() } != null) {
            cryptoService.setDecryptionStep(DecryptionStep.Decrypting)
        }

        // The block returns events already mapped with asDomain rather than the Realm entities
        // themselves.
        val decryptableLatestEvents = withRealm(sessionRealmConfiguration) { realm ->
            val query = realm.where(RoomSummaryEntity::class.java)

            // The three groups are ORed, so a summary matches if any one of its preview roots is
            // still encrypted.
            query.encryptedNotDecrypted("latestPreviewableEvent.root")
            query.or()

            query.encryptedNotDecrypted("latestPreviewableContentEvent.root")
            query.or()

            query.encryptedNotDecrypted("latestPreviewableOriginalContentEvent.root")
            val results = query
                    .findAll()

            val events = ArrayList<EventEntity>()
            for (it in results) {
                // Slots 0 to 2 hold the three roots. toSet drops roots that are equal to one
                // another, and filterNotNull drops missing slots.
                events.addAll(arrayOfNulls<EventEntity>(3).apply {
                    it.latestPreviewableEvent?.root?.also {
                        set(0, it)
                    }
                    it.latestPreviewableContentEvent?.root?.also {
                        set(1, it)
                    }
                    it.latestPreviewableOriginalContentEvent?.root?.also {
                        set(2, it)
                    }
                }.toSet().filterNotNull())
            }

            // The query matched whole summaries, so a matched summary can also supply plain or
            // already decrypted roots; this filter keeps only roots that are themselves encrypted
            // and undecrypted.
            val encryptedEvents = events.filter { eventEntity -> eventEntity.type == "m.room.encrypted" && eventEntity.decryptionResultJson == null }.map {
                it.asDomain(false)
            }

            // The returned list is then ordered with EventDescendingComparator, and groupBy below
            // keeps each room's session ids in that order.
            encryptedEvents
        }
                .sortedWith(EventDescendingComparator())

        // A parse failure is logged and skips only that event. Session ids of events from the
        // same room are collected into that room's list.
        val eventsMap = decryptableLatestEvents.mapNotNull { decryptableEvent ->
            val eventContent = decryptableEvent.content
            // The adapter is fetched again for each event; content that cannot be read as
            // EncryptedEventContent becomes null rather than ending the work.
            val contentModelFromJson = JsonAdapters.moshi.adapter(EncryptedEventContent::class.java)
            val content = try {
                contentModelFromJson.fromJsonValue(eventContent)
            } catch (t: Exception) {
                Timber.e(t, "To model failed : $t")
                null
            }

            // The first element is the room id; the next step binds it as eventId.
            decryptableEvent.roomId to
                    (content to content?.sessionId)
        }
                .mapNotNull { (eventId, content) ->
                    if (content.first == null || eventId == null || content.second == null) return@mapNotNull null
                    eventId to content.second!!
                }.groupBy({ it.first }, { it.second })
                .mapValues { it.value.distinct() }

        Timber.tag(loggerTag.value).d("Need to decrypt ${eventsMap.size} previews")

        return try {
            // Either of the two restore exceptions handled below can be thrown from here.
            val megolmSessionData = localBackupKeyRestore.getMegolmSessions(eventsMap)
            // The comparator is built from the same room-to-sessions map that was used for the
            // lookup.
            val fullRoomKeys = megolmSessionData
                    .sortedWith(SessionKeyOrderComparator(eventsMap))

            Timber.tag(loggerTag.value).d("Found ${fullRoomKeys.size} backup keys")

            olmDevice.m(fullRoomKeys)
                    .also {
                        Timber.tag(loggerTag.value).d("Imported ${it.size} keys")
                    }

            // With no keys, the step goes straight to Finished and the room service is never
            // called.
            if (fullRoomKeys.isEmpty()) {
                cryptoService.setDecryptionStep(DecryptionStep.Finished)
            } else {
                // Keys are processed 50 at a time; for example, 120 keys give calls of 50, 50 and
                // 20. Keys without a room id are dropped from a call, and several keys for one
                // room repeat that room id.
                fullRoomKeys.chunked(50).forEach { keys ->
                    val startTime = System.currentTimeMillis()
                    roomService.decryptRoomSummaries(keys.map { it.roomId }.filterNotNull())

                    val time = System.currentTimeMillis() - startTime
                    Timber.tag(loggerTag.value).d("Decrypted ${keys.size} room summaries in $time ms")
                }

                cryptoService.setDecryptionStep(DecryptionStep.Finished)
            }

            Result.success()
        } catch (t: LocalBackupKeyRestore.MissingBackupFileException) {
            // Gives up after 12 attempts
            if (runAttemptCount < 12) {
                // Reached while runAttemptCount is 0 through 11; each retry waits according to the
                // linear backoff set in enqueue.
                Timber.tag(loggerTag.value).w("No key backup found (${runAttemptCount}), trying again ")
                Result.retry()
            } else {
                // At count 12, which is the thirteenth run, the step is set to Finished so it no
                // longer stays at Decrypting.
                Timber.tag(loggerTag.value).e("No key backup found (${runAttemptCount}), not retrying")
                cryptoService.setDecryptionStep(DecryptionStep.Finished)
                Result.failure()
            }
        }
        catch (t: LocalBackupKeyRestore.MissingRecoveryKeyException) {
            // Unlike the other exits, this one leaves the decryption step as it was.
            Timber.tag(loggerTag.value).e("Missing recovery key")
            Result.failure()
        } catch (t: Exception) {
            // Any other exception ends the work without a retry.
            Timber.tag(loggerTag.value).e(t)
            cryptoService.setDecryptionStep(DecryptionStep.Finished)
            Result.failure()
        }
    }


    /**
     * The first recorded failure is kept: a null lastFailureMessage with message "x" gives "x",
     * while an existing "a" with "x" stays "a".
     */
    override fun buildErrorParams(params: Params, message: String): Params {
        val lastFailureMessage = params.lastFailureMessage ?: message

        return params.copy(lastFailureMessage = lastFailureMessage)

    }

    override fun injectWith(sessionComponent: SdkComponent) {
        sessionComponent.inject(this)

    }
}
