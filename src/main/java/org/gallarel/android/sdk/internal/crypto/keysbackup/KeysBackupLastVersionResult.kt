package org.gallarel.android.sdk.internal.crypto.keysbackup

import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersionResult

/**
 * The server's last key backup version, or that it has none.
 */
sealed class KeysBackupLastVersionResult {
    object NoKeysBackup : KeysBackupLastVersionResult()

    data class KeysBackup(val keysVersionResult: KeysVersionResult) : KeysBackupLastVersionResult()
}

/** The backup version, or null when the server has none. */
fun KeysBackupLastVersionResult.toKeysVersionResult(): KeysVersionResult? = (this as? KeysBackupLastVersionResult.KeysBackup)?.keysVersionResult
