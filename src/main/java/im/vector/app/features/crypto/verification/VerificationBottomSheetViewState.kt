package im.vector.app.features.crypto.verification

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationRequest
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTxState
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * The verification with [otherUserId] ([isMe] when it is between the user's own sessions; [otherUserMxItem] is the
 * other side as shown), in [roomId] when it is made in a room: the request [transactionId], once made or known, and
 * its state, and the state of the method started in it ([transactionState]). [quadSContainsSecrets] when the secret storage can verify this session instead ([quadSContainsBackupSecret]: it
 * holds the key backup's secret too); [userWantsToCancel]
 * while the user confirms skipping it; [userThinkItsNotHim] when the user said the other session is not theirs;
 * [troubleshoot] while the troubleshooting help is shown.
 */
data class VerificationBottomSheetViewState(
        val otherUserId: String,
        val transactionId: String? = null,
        val roomId: String? = null,
        val isMe: Boolean = false,
        val otherUserMxItem: MatrixItem? = null,
        val pendingRequest: Async<VerificationRequest> = Uninitialized,
        val transactionState: VerificationTxState? = null,
        val quadSContainsSecrets: Boolean = false,
        val quadSContainsBackupSecret: Boolean = false,
        val userWantsToCancel: Boolean = false,
        val userThinkItsNotHim: Boolean = false,
        val troubleshoot: Boolean = false
) : MavericksState {

    constructor(args: VerificationArgs) : this(otherUserId = args.otherUserId, transactionId = args.verificationId, roomId = args.roomId)
}
