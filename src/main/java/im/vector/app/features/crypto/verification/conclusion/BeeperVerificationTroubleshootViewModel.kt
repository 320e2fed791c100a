/*
 * View model for the verification troubleshoot screen, which Mavericks builds through its
 * companion from an initial state and a session. It handles no actions of its own and never
 * changes state after creation, so the screen only reads the initial state.
 */
package im.vector.app.features.crypto.verification.conclusion

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.features.rageshake.BugReporter
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.core.di.HiltMavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import org.gallarel.android.sdk.api.session.Session

class BeeperVerificationTroubleshootViewModel constructor(
        initialState: BeeperVerificationTroubleshootViewState,
        val session: Session)
    : VectorViewModel<BeeperVerificationTroubleshootViewState, VectorViewModelAction, Any>(initialState) {

    /**
     * Only the initial state is passed in, so the session must come from whatever implements this
     * factory.
     */
    interface Factory : MavericksAssistedViewModelFactory<BeeperVerificationTroubleshootViewModel, BeeperVerificationTroubleshootViewState> {
        override fun create(initialState: BeeperVerificationTroubleshootViewState): BeeperVerificationTroubleshootViewModel
    }

    /**
     * Lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bugReporter: BugReporter

    /**
     * Mavericks builds this view model through the companion, which hands creation to
     * HiltMavericksViewModelFactory keyed by this class.
     */
    companion object : MavericksViewModelFactory<BeeperVerificationTroubleshootViewModel, BeeperVerificationTroubleshootViewState> by HiltMavericksViewModelFactory(BeeperVerificationTroubleshootViewModel::class.java)

    override fun handle(action: VectorViewModelAction) {}
}
