/*
 * Immutable state for the troubleshoot screen, with self-verification defaulting to false.
 */
package im.vector.app.features.crypto.verification.conclusion

import com.airbnb.mvrx.MavericksState

data class BeeperVerificationTroubleshootViewState(
        val isSelfVerification: Boolean = false
) : MavericksState
