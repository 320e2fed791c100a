package im.vector.app.features.usercode

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.createdirect.DirectRoomHelper
import im.vector.app.features.permalink.MatrixToLink
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.util.MatrixItem
import org.gallarel.android.sdk.api.util.toMatrixItem

/**
 * The view model that the user code screens share: the signed-in user, as the session knows them, and their matrix.to
 * link, which their code shows; a scanned user's direct chat goes through [directRoomHelper].
 */
class UserCodeSharedViewModel @AssistedInject constructor(
        @Assisted initialState: UserCodeState,
        private val session: Session,
        private val stringProvider: StringProvider,
        private val directRoomHelper: DirectRoomHelper
) : MavericksViewModel<UserCodeState>(initialState) {

    init {
        val userId = session.myUserId
        val user = session.userService().getUser(userId)?.toMatrixItem() ?: MatrixItem.UserItem(userId)
        setState { copy(userId = userId, matrixItem = user, shareLink = "https://matrix.to/#/$userId") }
    }

    /** A scanned code: the direct chat with the user its matrix.to link names, made when there is none. */
    fun onCodeScanned(code: String) {
        val userId = MatrixToLink.parse(code)?.path?.firstOrNull()?.takeIf { it.startsWith("@") } ?: return
        viewModelScope.launch {
            val roomId = runCatching { directRoomHelper.ensureDMExists(userId) }.getOrNull() ?: return@launch
            setState { copy(directRoomId = roomId) }
        }
    }

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<UserCodeSharedViewModel, UserCodeState> {
        override fun create(initialState: UserCodeState): UserCodeSharedViewModel
    }

    companion object : MavericksViewModelFactory<UserCodeSharedViewModel, UserCodeState> by hiltMavericksViewModelFactory()
}
