/*
 * Keeps the key backup banner's state in step with the key backup service. The view model
 * registers as the service's listener when it is built and removes itself in onCleared. Between
 * those, every backup state change and every banner action runs refresh. refresh rebuilds the
 * banner from the backup state, the key counts and a do-not-show-again preference.
 */
package im.vector.app.features.workers.signout

import android.content.SharedPreferences
import androidx.core.content.edit
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupStateListener

/**
 * Follows the key backup for the home screen's banner: it offers to set the backup up while keys are not backed up
 * (until the user closes it), and tells when keys are being backed up.
 */
class ServerBackupStatusViewModel(
        initialState: ServerBackupStatusViewState,
        session: Session,
        private val sharedPreferences: SharedPreferences
) : VectorViewModel<ServerBackupStatusViewState, ServerBackupStatusAction, Unit>(initialState), KeysBackupStateListener {

    interface Factory : MavericksAssistedViewModelFactory<ServerBackupStatusViewModel, ServerBackupStatusViewState> {
        override fun create(initialState: ServerBackupStatusViewState): ServerBackupStatusViewModel
    }

    companion object : MavericksViewModelFactory<ServerBackupStatusViewModel, ServerBackupStatusViewState> by hiltMavericksViewModelFactory() {
        /**
         * Preference key set once the user closes the banner. After that, a disabled backup no
         * longer offers setup, and nothing here sets it back to false.
         */
        const val BANNER_SETUP_DO_NOT_SHOW_AGAIN = "BANNER_SETUP_DO_NOT_SHOW_AGAIN"
    }

    private val keysBackupService = session.cryptoService().keysBackupService()

    init {
        keysBackupService.addListener(this)
        // Runs once at start so bannerState leaves Uninitialized before any backup state change
        // arrives.
        refresh()
    }

    override fun handle(action: ServerBackupStatusAction) {
        when (action) {
            // Displaying the banner recomputes it, so the key count it shows is the one at that
            // moment.
            ServerBackupStatusAction.OnBannerDisplayed -> refresh()
            ServerBackupStatusAction.OnBannerClosed -> {
                // edit applies the change asynchronously, but SharedPreferences updates its
                // in-memory values at once. The refresh below therefore already reads true and
                // hides the banner.
                sharedPreferences.edit { putBoolean(BANNER_SETUP_DO_NOT_SHOW_AGAIN, true) }
                refresh()
            }
        }
    }

    override fun onStateChange(newState: KeysBackupState) = refresh()

    private fun refresh() {
        // Keys present but not yet in the backup. For example, 120 keys with 100 backed up gives
        // 20, which yields Setup(20) while the backup is disabled.
        val notBackedUp = keysBackupService.getTotalNumbersOfKeys() - keysBackupService.getTotalNumbersOfBackedUpKeys()
        val bannerState = when (keysBackupService.getState()) {
            // A disabled backup offers setup only when at least one key is missing and the user
            // has not closed the banner. Otherwise the banner is hidden.
            KeysBackupState.Disabled -> if (notBackedUp > 0 && !sharedPreferences.getBoolean(BANNER_SETUP_DO_NOT_SHOW_AGAIN, false)) {
                BannerState.Setup(notBackedUp)
            } else {
                BannerState.Hidden
            }
            // Both a pending and a running backup show the same backing-up banner; every other
            // state hides it.
            KeysBackupState.WillBackUp, KeysBackupState.BackingUp -> BannerState.BackingUp
            else -> BannerState.Hidden
        }
        // Wrapped in Success, so after the first refresh the view always finds a value.
        setState { copy(bannerState = Success(bannerState)) }
    }

    override fun onCleared() {
        // Unregisters so the backup service stops calling a cleared view model.
        keysBackupService.removeListener(this)
        super.onCleared()
    }
}
