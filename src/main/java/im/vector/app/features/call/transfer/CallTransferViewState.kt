package im.vector.app.features.call.transfer

import com.airbnb.mvrx.MavericksState

/**
 * The state of the call transfer screen: the call to transfer.
 */
data class CallTransferViewState(
        val callId: String
) : MavericksState
