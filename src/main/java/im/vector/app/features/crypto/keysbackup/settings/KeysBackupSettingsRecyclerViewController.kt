/*
 * Builds the key backup settings rows from one view state. First comes a status row from the
 * backup state. With a known version, it adds the version row, an algorithm row in developer mode,
 * rows for the trust load's outcome, and a restore/delete footer. With no version, only a Disabled
 * backup gets a setup footer. Taps reach the fragment through Listener, which is read at click
 * time.
 */
package im.vector.app.features.crypto.keysbackup.settings

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.discovery.SettingsInfoItem_
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState

/**
 * The rows of the key backup settings: the backup's state, its version (and algorithm in developer mode), its
 * signatures, and the actions that fit the state.
 */
class KeysBackupSettingsRecyclerViewController(
        private val stringProvider: StringProvider,
        private val vectorPreferences: VectorPreferences,
        private val session: Session
) : TypedEpoxyController<KeysBackupSettingViewState>() {

    /**
     * Callbacks the host implements for the footer buttons and the trust retry.
     */
    interface Listener {
        fun didSelectSetupMessageRecovery()
        fun didSelectRestoreMessageRecovery()
        fun didSelectDeleteSetupMessageRecovery()
        fun loadTrustData()
    }

    /**
     * Null while no view is attached; the click lambdas use a safe call, so taps then do nothing.
     */
    var listener: Listener? = null

    override fun buildModels(data: KeysBackupSettingViewState?) {
        // No rows are built until the first state arrives.
        data ?: return
        // host names the controller inside the click lambdas, which read its listener only when a
        // button is clicked.
        val host = this
        // A null state is shown as checking, like Unknown. The when has no else, so adding a
        // KeysBackupState value breaks compilation here until it gets a branch.
        val status = when (data.keysBackupState) {
            null, KeysBackupState.Unknown, KeysBackupState.CheckingBackUpOnHomeserver -> stringProvider.getString(R.string.keys_backup_settings_checking)
            KeysBackupState.Disabled -> stringProvider.getString(R.string.keys_backup_settings_disabled)
            KeysBackupState.NotTrusted -> stringProvider.getString(R.string.keys_backup_settings_not_trusted)
            KeysBackupState.WrongBackUpVersion -> stringProvider.getString(R.string.keys_backup_settings_wrong_version)
            KeysBackupState.Enabling -> stringProvider.getString(R.string.keys_backup_settings_enabling)
            KeysBackupState.ReadyToBackUp -> stringProvider.getString(R.string.keys_backup_settings_ready)
            // Example: with 12 keys left, the backing-up string is formatted with 12.
            KeysBackupState.WillBackUp, KeysBackupState.BackingUp ->
                stringProvider.getString(R.string.keys_backup_settings_backing_up, data.remainingKeysToBackup)
        }
        info("status", status)

        val version = data.keysBackupVersion
        // When no version is known, every state except Disabled shows the status row alone.
        if (version != null) {
            info("version", stringProvider.getString(R.string.keys_backup_settings_version, version.version))
            if (vectorPreferences.developerMode()) {
                info("algorithm", stringProvider.getString(R.string.keys_backup_settings_algorithm, version.algorithm))
            }
            when (val trust = data.keysBackupVersionTrust) {
                is Success -> {
                    // This session's device id, used to label its own signature differently.
                    val myDeviceId = session.sessionParams.credentials.deviceId
                    // With no signatures, one none row is shown and the loop below adds nothing.
                    if (trust().signatures.isEmpty()) {
                        info("signature_none", stringProvider.getString(R.string.keys_backup_settings_no_signature))
                    }
                    trust().signatures.forEachIndexed { index, signature ->
                        val deviceId = signature.deviceId.orEmpty()
                        // The first match wins. A missing device is reported before validity, so
                        // an unknown device is never labelled invalid, and this session's valid
                        // signature is labelled before verification is checked. Example: a valid
                        // signature from another verified device falls through to the verified
                        // text.
                        val text = when {
                            signature.device == null -> stringProvider.getString(R.string.keys_backup_settings_unknown_device, deviceId)
                            !signature.valid -> stringProvider.getString(R.string.keys_backup_settings_invalid_signature, deviceId)
                            deviceId == myDeviceId -> stringProvider.getString(R.string.keys_backup_settings_valid_signature_this_session)
                            signature.device.isVerified -> stringProvider.getString(R.string.keys_backup_settings_valid_signature_verified, deviceId)
                            else -> stringProvider.getString(R.string.keys_backup_settings_valid_signature_unverified, deviceId)
                        }
                        // The index in the id keeps the ids unique even when device ids repeat or
                        // are empty.
                        info("signature_$index", text)
                    }
                }
                is Fail -> {
                    // The error row and the retry row come before the footer; the retry row has
                    // its own id, so it can sit beside the footer.
                    info("trust_error", stringProvider.getString(R.string.keys_backup_settings_trust_error))
                    KeysBackupSettingFooterItem_()
                            .id("trust_retry")
                            .textButton1(stringProvider.getString(R.string.keys_backup_settings_retry))
                            .clickOnButton1 { host.listener?.loadTrustData() }
                            .addTo(this)
                }
                is Loading -> info("trust_loading", stringProvider.getString(R.string.keys_backup_settings_trust_loading))
                else -> Unit
            }
            // Restore and delete are offered whenever a version exists, whatever state the trust
            // load is in.
            KeysBackupSettingFooterItem_()
                    .id("footer")
                    .textButton1(stringProvider.getString(R.string.keys_backup_settings_restore))
                    .clickOnButton1 { host.listener?.didSelectRestoreMessageRecovery() }
                    .textButton2(stringProvider.getString(R.string.keys_backup_settings_delete))
                    .clickOnButton2 { host.listener?.didSelectDeleteSetupMessageRecovery() }
                    .addTo(this)
        } else if (data.keysBackupState == KeysBackupState.Disabled) {
            // Shares the footer id with the branch above; the two branches exclude each other, so
            // the id appears once per build.
            KeysBackupSettingFooterItem_()
                    .id("footer")
                    .textButton1(stringProvider.getString(R.string.keys_backup_settings_setup))
                    .clickOnButton1 { host.listener?.didSelectSetupMessageRecovery() }
                    .addTo(this)
        }
    }

    /**
     * Every plain text row goes through here; each id must differ from every other row's in the
     * same build.
     */
    private fun info(id: String, text: String) {
        SettingsInfoItem_()
                .id(id)
                .helperText(text)
                .addTo(this)
    }
}
