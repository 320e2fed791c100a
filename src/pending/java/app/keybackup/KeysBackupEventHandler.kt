/*
 * Declares handling an Event against a DefaultKeysBackupService, optionally delayed, plus a
 * suspending BackupKeyResult lookup.
 */
package app.keybackup

import keymodel.BackupKeyResult
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService

interface KeysBackupEventHandler {
    fun backupEvent(event: Event, extraData: DefaultKeysBackupService, withDelay: Boolean)

    suspend fun findBackupKey(e: Event, msg: String): BackupKeyResult
}
