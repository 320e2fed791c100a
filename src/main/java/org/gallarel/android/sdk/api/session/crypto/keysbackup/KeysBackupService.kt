package org.gallarel.android.sdk.api.session.crypto.keysbackup

import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult

/**
 * The backup of the session's room keys on the server.
 */
interface KeysBackupService {
    /** The state of the backup. */
    fun getState(): KeysBackupState

    fun addListener(listener: KeysBackupStateListener)

    fun removeListener(listener: KeysBackupStateListener)

    /** The number of room keys in the store, and of those that are backed up. */
    fun getTotalNumbersOfKeys(): Int

    fun getTotalNumbersOfBackedUpKeys(): Int

    /** The server's last backup version, null when it has none. */
    suspend fun getCurrentVersion(): KeysVersionResult?

    /** The signatures on [keysVersionResult] and whether they make it trusted. */
    suspend fun getKeysBackupTrust(keysVersionResult: KeysVersionResult): KeysBackupVersionTrust

    /** Deletes the backup [version] from the server; the keys are no longer backed up. */
    suspend fun deleteBackup(version: String)

    /** Downloads the keys of the backup [keysVersionResult], decrypts them with [recoveryKey] and adds them to the store. */
    suspend fun restoreKeysWithRecoveryKey(keysVersionResult: KeysVersionResult, recoveryKey: String): ImportRoomKeysResult

    /** As [restoreKeysWithRecoveryKey], with the key derived from the backup's [password]. */
    suspend fun restoreKeyBackupWithPassword(keysVersionResult: KeysVersionResult, password: String): ImportRoomKeysResult

    /** Makes a new backup key, from [password] when given (else at random), with the recovery key that encodes it. */
    suspend fun prepareKeysBackupVersion(password: String?): MegolmBackupCreationInfo

    /** Creates the backup version of [keysBackupCreationInfo] on the server and starts backing up to it. */
    suspend fun createKeysBackupVersion(keysBackupCreationInfo: MegolmBackupCreationInfo): KeysVersion

    /**
     * Keeps the backup's [secret] (its private key, base64, as the secret storage holds it) on this device: the backup's
     * keys are then downloaded and restored here.
     */
    fun storeBackupSecret(secret: String)
}
