package org.gallarel.android.sdk.api.session.crypto.keysbackup

/**
 * Where the backup of this session's room keys on the server stands.
 */
enum class KeysBackupState {
    /** Not checked yet. */
    Unknown,

    /** Asking the server for its last backup. */
    CheckingBackUpOnHomeserver,

    /** The server's last backup is not the one this session backs up to. */
    WrongBackUpVersion,

    /** No backup: the keys are not backed up. */
    Disabled,

    /** A backup exists, but no signature on it is from a device or identity this session trusts. */
    NotTrusted,

    /** A new backup is being created. */
    Enabling,

    /** All keys are backed up. */
    ReadyToBackUp,

    /** New keys wait to be backed up. */
    WillBackUp,

    /** Keys are being sent to the backup. */
    BackingUp
}
