/*
 * Restores room decryption sessions from a key-backup file already saved on the device. Both
 * public entry points stream that file through forEachBackupRoom, which hands each room that
 * passes a filter to a callback. getMegolmSessions decrypts only the requested session ids across
 * many rooms, and throws when the key or the file is missing. loadFromBackup decrypts every
 * session of one room while blocking its caller, and records the room in shared preferences so
 * each room is looked up at most once. Every decryption call runs on the IO dispatcher.
 */
package com.fenlavel.android.sdk.internal.crypto

import android.content.Context
import com.fenlavel.android.sdk.api.session.sync.DecryptionStep
import com.fenlavel.work.DownloadBackupKeysWork
import dispatchers.CoroutineDispatchers
import app.di2.JsonAdapters
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber
import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService
import org.gallarel.android.sdk.internal.crypto.MegolmSessionData
import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.RoomKeysBackupData

internal class LocalBackupKeyRestore(
    val context: Context,
    val keysBackupService: DefaultKeysBackupService,
    val coroutineDispatchers: CoroutineDispatchers,
    val cryptoService: DefaultCryptoService,
) {
    // Rooms already checked against the local backup are recorded here.
    private val preferences = context.getSharedPreferences("beeper_backup_restore", Context.MODE_PRIVATE)

    suspend fun getMegolmSessions(
        roomToSessions: Map<String, List<String>>,
    ): ArrayList<MegolmSessionData> {
        // A null result from keysBackupService.w() throws MissingRecoveryKeyException before the
        // backup file is opened.
        val recoveryKey = keysBackupService.w()
            ?: throw MissingRecoveryKeyException()
        val result = ArrayList<MegolmSessionData>()
        forEachBackupRoom({ it in roomToSessions.keys }) { roomId, roomBackup ->
            val sessionIds = roomToSessions[roomId] ?: return@forEachBackupRoom Timber.tag(log.value).w(
                "Missing preview decryption key for $roomId"
            )
            for (sessionId in sessionIds) {
                // A session id that is not stored in the room's backup, or whose decryption
                // returns null, adds nothing. For example, a request for ["a","b"] where only "a"
                // is stored yields at most one entry.
                roomBackup.sessionIdData.get(sessionId)?.let {
                    withContext(coroutineDispatchers.io) {
                        keysBackupService.decryptKeyBackupData(it, sessionId, roomId, recoveryKey)
                    }
                }?.let {
                    result.add(it)
                }
            }
        }
        return result
    }

    /**
     * Throws MissingBackupFileException when no reader can be opened. The reader is closed by use
     * even if action throws.
     */
    suspend fun forEachBackupRoom(roomFilter: (String) -> Boolean, action: suspend (String, RoomKeysBackupData) -> Unit) {
        val reader = DownloadBackupKeysWork.BackupKeysFiles.openBackupReader(context)
            ?: throw MissingBackupFileException()
        val backupAdapter = JsonAdapters.moshi.adapter(RoomKeysBackupData::class.java)
        reader.use {
            @Suppress("BlockingMethodInNonBlockingContext")
            reader.beginObject()
            // Skip the top-level key; its value holds the rooms.
            reader.nextName()
            // The expected shape is {"<key>": {roomId: roomBackup, ...}}, so the rooms are the
            // entries of this inner object.
            reader.beginObject()
            while (reader.hasNext()) {
                val roomId = reader.nextName()
                // A room that fails the filter is skipped with skipValue, so its contents are
                // never turned into objects.
                if (!roomFilter(roomId)) {
                    reader.skipValue()
                    continue
                }
                @Suppress("BlockingMethodInNonBlockingContext")
                val roomBackup = backupAdapter.fromJsonValue(reader.readJsonValue())
                // A room whose JSON converts to null is skipped without calling action.
                if (roomBackup != null) action(roomId, roomBackup)
            }
            reader.endObject()
            reader.endObject()
        }
    }

    fun loadFromBackup(roomId: String?): List<MegolmSessionData>? {
        // Returns null when roomId is null, when the decryption step is not Finished, or when the
        // room was already recorded.
        roomId?.takeIf {
            cryptoService.decryptionStep().value == DecryptionStep.Finished &&
                    !preferences.contains(it)
        } ?: return null
        // The room is recorded before the file is read, so later calls return null even when this
        // lookup finds nothing.
        preferences.edit().putBoolean(roomId, true).apply()
        Timber.tag(log.value).v("Checking backup for keys for roomId=$roomId")
        return runBlocking {
            val recoveryKey = keysBackupService.w()
                ?: return@runBlocking emptyList()
            val result = ArrayList<MegolmSessionData>()
            try {
                forEachBackupRoom({ it == roomId }) { _, roomBackup ->
                    for ((sessionId, keyBackupData) in roomBackup.sessionIdData) {
                        val sessionData = withContext(coroutineDispatchers.io) {
                            keysBackupService.decryptKeyBackupData(keyBackupData, sessionId, roomId, recoveryKey)
                        }
                        if (sessionData != null) result.add(sessionData)
                    }
                }
                result
            } catch (_: MissingBackupFileException) {
                null
            }
        }
    }

    class MissingRecoveryKeyException : RuntimeException()
    class MissingBackupFileException : RuntimeException()

    companion object {
        /**
         * Log lines share their tag with DownloadBackupKeysWork.
         */
        private val log = DownloadBackupKeysWork.loggerTag
    }
}
