package im.vector.app.features.crypto.verification.emoji

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import im.vector.app.features.crypto.verification.VerificationArgs
import org.gallarel.android.sdk.api.session.crypto.verification.EmojiRepresentation

/**
 * The short code of the verification [transactionId] with [otherUserId]: its emojis once ready, and whether the user
 * confirmed it and waits for the other side.
 */
data class VerificationEmojiCodeViewState(
        val otherUserId: String,
        val transactionId: String?,
        val emojiDescription: Async<List<EmojiRepresentation>> = Uninitialized,
        val isWaitingFromOther: Boolean = false
) : MavericksState {

    constructor(args: VerificationArgs) : this(otherUserId = args.otherUserId, transactionId = args.verificationId)
}
