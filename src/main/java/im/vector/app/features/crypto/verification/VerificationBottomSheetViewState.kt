package im.vector.app.features.crypto.verification

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationRequest
import org.gallarel.android.sdk.api.session.user.model.User

/**
 * The verification with [otherUserId] ([isMe] when it is between the user's own sessions; [otherUser] when the
 * session knows the user): the request
 * [transactionId], once made or known, and its state.
 */
data class VerificationBottomSheetViewState(
        val otherUserId: String,
        val transactionId: String? = null,
        val isMe: Boolean = false,
        val otherUser: User? = null,
        val pendingRequest: Async<VerificationRequest> = Uninitialized
) : MavericksState {

    constructor(args: VerificationArgs) : this(otherUserId = args.otherUserId, transactionId = args.verificationId)
}
