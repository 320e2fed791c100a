package im.vector.app.features.crypto.keysbackup.settings

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupVersionTrust
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersionResult

/**
 * The key backup as the settings show it: its state, the server's last version, the trust of that version, the
 * number of keys left to back up, and the request to delete it.
 */
data class KeysBackupSettingViewState(
        val keysBackupVersionTrust: Async<KeysBackupVersionTrust> = Uninitialized,
        val keysBackupState: KeysBackupState? = null,
        val keysBackupVersion: KeysVersionResult? = null,
        val remainingKeysToBackup: Int = 0,
        val deleteBackupRequest: Async<Unit> = Uninitialized
) : MavericksState
