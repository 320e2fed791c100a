/*
 * Gives the transfer screen a view model built with the call manager; it takes no actions.
 */
package im.vector.app.features.call.transfer

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.features.call.webrtc.WebRtcCallManager

/**
 * The view model of the call transfer screen, over the call manager.
 */
class CallTransferViewModel(
        initialState: CallTransferViewState,
        private val callManager: WebRtcCallManager
) : VectorViewModel<CallTransferViewState, VectorViewModelAction, Unit>(initialState) {

    /**
     * Assisted creation: the initial state comes from the caller, and the call manager comes from
     * the graph.
     */
    interface Factory : MavericksAssistedViewModelFactory<CallTransferViewModel, CallTransferViewState> {
        override fun create(initialState: CallTransferViewState): CallTransferViewModel
    }

    /**
     * Mavericks finds the factory on the companion, which delegates to Hilt's factory.
     */
    companion object : MavericksViewModelFactory<CallTransferViewModel, CallTransferViewState> by hiltMavericksViewModelFactory()

    /**
     * Every action is ignored. The state only holds the call's id.
     */
    override fun handle(action: VectorViewModelAction) = Unit
}
