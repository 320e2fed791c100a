/*
 * Fills the cross-signing view state once, when the view model is built, by asking the session's
 * cross-signing service four questions. Nothing updates the state afterward, and handle accepts no
 * action. The screen therefore shows a snapshot until the view model is recreated.
 */
package im.vector.app.features.settings.crosssigning

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.auth.PendingAuthHandler
import im.vector.app.features.login.ReAuthHelper
import org.gallarel.android.sdk.api.session.Session

/**
 * Reads the session's cross-signing state for the cross-signing settings.
 */
class CrossSigningSettingsViewModel(
        initialState: CrossSigningSettingsViewState,
        private val session: Session,
        private val reAuthHelper: ReAuthHelper,
        private val stringProvider: StringProvider,
        private val pendingAuthHandler: PendingAuthHandler
) : VectorViewModel<CrossSigningSettingsViewState, CrossSigningSettingsAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<CrossSigningSettingsViewModel, CrossSigningSettingsViewState> {
        override fun create(initialState: CrossSigningSettingsViewState): CrossSigningSettingsViewModel
    }

    /**
     * Lets Mavericks build this view model through Hilt, which supplies the session and helpers to
     * the assisted Factory.
     */
    companion object : MavericksViewModelFactory<CrossSigningSettingsViewModel, CrossSigningSettingsViewState> by hiltMavericksViewModelFactory()

    init {
        /**
         * All four flags are read synchronously inside one setState, so the state never mixes old
         * and new answers.
         */
        val crossSigningService = session.cryptoService().crossSigningService()
        setState {
            copy(
                    xSigningIsEnableInAccount = crossSigningService.isCrossSigningInitialized(),
                    xSigningKeysAreTrusted = crossSigningService.isCrossSigningVerified(),
                    xSigningKeyCanSign = crossSigningService.canCrossSign(),
                    allPrivateKeysKnown = crossSigningService.allPrivateKeysKnown()
            )
        }
    }

    override fun handle(action: CrossSigningSettingsAction) = Unit
}
