package im.vector.app.features.usercode

import com.airbnb.mvrx.MavericksState
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * The state of the user code screens: the signed-in user, the link of their code, and the chat with a scanned user.
 */
data class UserCodeState(
        val userId: String = "",
        val matrixItem: MatrixItem? = null,
        val shareLink: String? = null,
        /** The direct chat with the user whose code was scanned, once it is found or made. */
        val directRoomId: String? = null
) : MavericksState
