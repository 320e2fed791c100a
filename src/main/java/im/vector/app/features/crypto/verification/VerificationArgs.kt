package im.vector.app.features.crypto.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The verification sheet's arguments: the other side, the request when one is already made, and its room. */
@Parcelize
data class VerificationArgs(
        val otherUserId: String,
        val verificationId: String? = null,
        val roomId: String? = null
) : Parcelable
