package im.vector.app.features.usercode

import com.airbnb.mvrx.MavericksState
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * The state of the user code screens: the signed-in user, and the link of their code.
 */
data class UserCodeState(
        val userId: String = "",
        val matrixItem: MatrixItem? = null,
        val shareLink: String? = null
) : MavericksState
