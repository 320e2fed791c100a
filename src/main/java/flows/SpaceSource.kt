package flows

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.user.model.User
import org.gallarel.android.sdk.api.util.Optional

/**
 * The stores of the session [space] as flows, for view models.
 */
class SpaceSource private constructor(val space: Session) {

    /** The user [userId] as the store knows them, again after each change while collected. */
    fun observe(userId: String): Flow<Optional<User>> = space.userService().getUserLive(userId).asFlow()

    companion object {
        fun of(session: Session) = SpaceSource(session)
    }
}
