package org.gallarel.android.sdk.api.session.crypto.keysbackup

/**
 * A backup key ready to be sent to the server: the backup's [algorithm], its public data ([authData]) and the
 * [recoveryKey] the user keeps.
 */
data class MegolmBackupCreationInfo(
        val algorithm: String,
        val authData: Map<String, Any>,
        val recoveryKey: String
)

/**
 * A backup version the server created.
 */
data class KeysVersion(
        val version: String
)
