/*
 * Downloads the session's room-key backup into a cache file, counts its keys and sets the crypto
 * service's decryption step, all inside a WorkManager job. doSafeWork reuses a cache file that
 * already opens; otherwise it looks up the current backup version, streams it to the file through
 * downloadKeys and reopens it through BackupKeysFiles. updateDecryptionStep then restores the keys
 * when backup secrets are present, or leaves the step at WaitingForSecrets. The cache file is the
 * state carried between runs, and the lateinit collaborators must be set before doSafeWork runs.
 */
package com.fenlavel.work

import app.analytics.AnalyticsCallbacks
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.fenlavel.android.sdk.internal.crypto.LocalBackupKeyRestore
import org.gallarel.android.sdk.internal.di.WorkManagerProvider
import org.gallarel.android.sdk.internal.worker.WorkerParamsFactory
import callback.ContinuationCallback
import com.fenlavel.android.sdk.api.session.sync.DecryptionStep
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import app.di4.SdkComponent
import app.di2.JsonAdapters
import org.gallarel.android.sdk.internal.crypto.keysbackup.toKeysVersionResult
import app.logger.LoggerTag
import timber.log.Timber
import okio.Buffer
import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService
import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.RoomKeysBackupData
import org.gallarel.android.sdk.internal.worker.SessionSafeCoroutineWorker
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext
import org.gallarel.android.sdk.internal.SessionManager
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.internal.worker.SessionWorkerParams
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.suspendCoroutine

class DownloadBackupKeysWork(
    context: Context,
    params: WorkerParameters,
    sessionManager: SessionManager,
) : SessionSafeCoroutineWorker<DownloadBackupKeysWork.Params>(
    context,
    params,
    sessionManager,
    Params::class.java
) {
    /**
     * Worker input: the target session and the first failure message recorded;
     * DownloadBackupKeysWork_ParamsJsonAdapter reads and writes it.
     */
    @JsonClass(generateAdapter = true)
    data class Params(
        override val sessionId: String,
        override val lastFailureMessage: String? = null
    ) : SessionWorkerParams

    /**
     * Both the download and the parse go through these helpers, so they agree on the single cache
     * path.
     */
    object BackupKeysFiles {
        fun getBackupKeysFile(context: Context) =
            File(context.cacheDir, "backup_keys.json")

        /**
         * Reads the whole file into an in-memory Buffer, so the file stream is closed before any
         * parsing starts; returns null when the file is missing or cannot be read.
         */
        fun openBackupReader(context: Context): JsonReader? {
            try {
                val buffer = Buffer()
                BufferedInputStream(
                    FileInputStream(getBackupKeysFile(context))
                ).use { buffer.readFrom(it) }
                return JsonReader.of(buffer)
            } catch (e: FileNotFoundException) {
                Timber.tag(loggerTag.value)
                Timber.w("${getBackupKeysFile(context)} not found")
            } catch (e: Exception) {
                Timber.tag(loggerTag.value)
                Timber.e(e)
                // An unreadable file is removed so that a later run downloads a fresh copy instead
                // of failing on the same file again.
                getBackupKeysFile(context).delete()
            }
            return null
        }
    }

    /**
     * These lateinit fields are assigned outside this class; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cryptoService: DefaultCryptoService

    override suspend fun doSafeWork(params: Params): Result = doSafeWork()

    /**
     * Returns Success if a cache file already opens or no backup exists; after a download, it
     * returns Retry while the file will not open, and Failure once runAttemptCount reaches 3 or if
     * parsing throws.
     */
    suspend fun doSafeWork(): Result {
        // Already downloaded
        if (BackupKeysFiles.openBackupReader(applicationContext) != null) {
            Timber.tag(loggerTag.value)
            Timber.d("Backup keys already downloaded")
            updateDecryptionStep()
            return Result.Success()
        }

        // Bridges the callback-based getCurrentVersion into this coroutine; a null result or a
        // missing version means there is no backup to download.
        val version = suspendCoroutine { continuation ->
            defaultKeysBackupService.getCurrentVersion(ContinuationCallback(continuation))
        }.toKeysVersionResult()?.version ?: run {
            Timber.tag(loggerTag.value)
            Timber.d("No keys backups")
            // Nothing to do
            return Result.Success()
        }

        val downloadTimeMillis = downloadKeys(version)

        try {
            val backupKeys = BackupKeysFiles.openBackupReader(applicationContext) ?: run {
                // runAttemptCount starts at 0, so the run with count 3, the fourth, stops retrying
                // and marks decryption Finished.
                if (runAttemptCount >= 3) {
                    Timber.tag(loggerTag.value)
                    Timber.e("Failed to download keys, not retrying")
                    cryptoService.setDecryptionStep(DecryptionStep.Finished)
                    return Result.Failure()
                }
                Timber.tag(loggerTag.value)
                Timber.w("Failed to download keys, trying again")
                return Result.Retry()
            }

            val adapter =
                JsonAdapters.moshi.adapter(RoomKeysBackupData::class.java)
            var numKeys = 0

            // Outer object, then the named object holding one entry per room
            backupKeys.beginObject()
            // Only the first name of the outer object is read, and its value is walked as a map
            // from room id to RoomKeysBackupData; later outer fields are not read.
            backupKeys.nextName()
            backupKeys.beginObject()
            while (backupKeys.hasNext()) {
                backupKeys.nextName()
                val roomKeysBackupData = adapter.fromJson(backupKeys.nextSource())
                // A room whose data decodes to null or lacks sessionIdData adds 0; rooms holding 2
                // and 3 sessions give numKeys 5.
                numKeys += roomKeysBackupData?.sessionIdData?.size ?: 0
            }

            AnalyticsCallbacks.analyticsTracker?.trackEvent(
                "key_backup_download",
                "numKeys" to numKeys,
                "downloadTimeMs" to downloadTimeMillis,
                "deviceId" to session.sessionParams.deviceId
            )
            Timber.tag(loggerTag.value)
            Timber.d("Downloaded $numKeys keys in ${downloadTimeMillis}ms")

            updateDecryptionStep()
            return Result.Success()
        } catch (e: Exception) {
            Timber.tag(loggerTag.value)
            Timber.e(e)
            cryptoService.setDecryptionStep(DecryptionStep.Finished)
            return Result.Failure()
        }
    }

    /**
     * The returned time covers only the getRoomKeys call, measured before the body is copied, so
     * the file write is not included.
     */
    suspend fun downloadKeys(version: String): Long {
        Timber.tag(loggerTag.value)
        Timber.d("Downloading key backup v$version")
        val startTime = System.currentTimeMillis()
        val body = roomKeysApi.getRoomKeys(version)
        val endTime = System.currentTimeMillis()

        applicationContext.cacheDir.mkdirs()
        val file = BackupKeysFiles.getBackupKeysFile(applicationContext)
        file.delete()
        file.createNewFile()
        val input: InputStream = body.byteStream()
        val output: OutputStream = FileOutputStream(file)
        val buffer = ByteArray(8 * 1024)
        var read: Int
        try {
            while (input.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
        } catch (e: Exception) {
            // The partial file is removed before rethrowing, so a later run does not treat it as
            // already downloaded.
            file.delete()
            throw e
        } finally {
            output.close()
            input.close()
        }

        return endTime - startTime
    }

    /**
     * With secrets, the step moves to Decrypting and restoreBackupKeys then ends it at Finished;
     * without them the step stays at WaitingForSecrets.
     */
    suspend fun updateDecryptionStep() {
        if (cryptoService.hasBackupSecrets()) {
            Timber.tag(loggerTag.value)
            Timber.d("Already have secrets")
            cryptoService.setDecryptionStep(DecryptionStep.Decrypting)
            restoreBackupKeys()
        } else {
            Timber.tag(loggerTag.value)
            Timber.d("Waiting for secrets")
            cryptoService.setDecryptionStep(DecryptionStep.WaitingForSecrets)
        }
    }

    /**
     * With the secrets, the keys of the downloaded backup are restored on this device (each room's sessions, decrypted by
     * [LocalBackupKeyRestore]); decryption is then finished.
     */
    private suspend fun restoreBackupKeys() {
        val roomToSessions = HashMap<String, List<String>>()
        // The predicate accepts every room, and each room maps to the ids of its backed-up
        // sessions, which getMegolmSessions receives.
        localBackupKeyRestore.forEachBackupRoom({ true }) { roomId, roomBackup -> roomToSessions[roomId] = roomBackup.sessionIdData.keys.toList() }
        val restored = cryptoService.importMegolmSessions(localBackupKeyRestore.getMegolmSessions(roomToSessions))
        Timber.tag(loggerTag.value).d("Restored $restored keys")
        cryptoService.setDecryptionStep(DecryptionStep.Finished)
    }

    /**
     * Keeps the first failure message across retries: with an existing message "a" and a new one
     * "b", the copy still holds "a".
     */
    override fun buildErrorParams(params: Params, message: String) =
        params.copy(
            lastFailureMessage = params.lastFailureMessage ?: message,
        )

    /**
     * roomKeysApi supplies the raw body download, and defaultKeysBackupService the current version
     * lookup.
     */
    lateinit var session: Session
    lateinit var roomKeysApi: KeysBackupContext
    lateinit var defaultKeysBackupService: DefaultKeysBackupService
    internal lateinit var localBackupKeyRestore: LocalBackupKeyRestore

    override fun injectWith(graph: SdkComponent) = graph.inject(this)

    companion object {
        val loggerTag = LoggerTag("KEYS", null)

        /** Downloads the session's backup keys (or moves on from those downloaded): a new request replaces a pending one. */
        internal fun WorkManagerProvider.enqueue(sessionId: String) {
            val request = OneTimeWorkRequest.Builder(DownloadBackupKeysWork::class.java)
                    .addTag(workerTag)
                    .setInputData(WorkerParamsFactory.toData(Params::class.java, Params(sessionId)))
                    .build()
            // REPLACE under one fixed name keeps at most one such job queued, even across
            // sessions, because the name does not include sessionId.
            workManager.enqueueUniqueWork("download_backup_keys", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
