package org.gallarel.android.sdk.api.session.crypto.keysbackup

/**
 * Told when the state of the key backup changes.
 */
interface KeysBackupStateListener {
    fun onStateChange(newState: KeysBackupState)
}
