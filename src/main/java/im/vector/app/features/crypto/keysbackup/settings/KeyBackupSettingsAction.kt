/*
 * Actions the key backup settings view model handles: the initial load, loading the version's
 * trust, and deleting the backup.
 */
package im.vector.app.features.crypto.keysbackup.settings

import im.vector.app.core.platform.VectorViewModelAction

sealed class KeyBackupSettingsAction : VectorViewModelAction {
    object Init : KeyBackupSettingsAction()
    object GetKeyBackupTrust : KeyBackupSettingsAction()
    object DeleteKeyBackup : KeyBackupSettingsAction()
}
