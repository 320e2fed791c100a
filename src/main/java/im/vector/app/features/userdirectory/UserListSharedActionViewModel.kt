package im.vector.app.features.userdirectory

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.gallarel.android.sdk.api.session.user.model.User
import javax.inject.Inject

/** What the user list asks of the screen that hosts it. */
sealed interface UserListSharedAction {
    /** The user confirmed the picked users and e-mail addresses. */
    data class OnMenuItemSubmitClick(val selections: Set<User>, val emails: Set<ThreePidUser>) : UserListSharedAction
}

/**
 * Carries the user list's requests to the activity that hosts it; one per activity.
 */
class UserListSharedActionViewModel @Inject constructor() : ViewModel() {

    private val actions = MutableSharedFlow<UserListSharedAction>(extraBufferCapacity = 64)

    fun post(action: UserListSharedAction) {
        actions.tryEmit(action)
    }

    fun stream(): Flow<UserListSharedAction> = actions
}
