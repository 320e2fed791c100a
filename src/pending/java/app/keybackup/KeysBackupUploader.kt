/*
 * Declares suspending upload of key backup data with its BackupInfo, and sending room keys.
 */
package app.keybackup

import app.factory2.KeysBackupData
import keymodel.BackupInfo

interface KeysBackupUploader {
    suspend fun uploadKeys(keysBackupData: KeysBackupData, info: BackupInfo)

    suspend fun sendRoomKeys(requestBody: String, roomId: List<*>, keys: Map<*, *>)
}
