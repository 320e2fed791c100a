package com.fenlavel.android.sdk.api.session.sync

/**
 * Where the decryption of a session's older messages stands: its key backup is downloaded, then the secrets that open
 * it are awaited, then the messages are decrypted.
 */
enum class DecryptionStep {
    DownloadingBackup,
    WaitingForSecrets,
    Decrypting,
    Finished
}
