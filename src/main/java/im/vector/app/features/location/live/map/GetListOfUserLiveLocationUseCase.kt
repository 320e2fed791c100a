package im.vector.app.features.location.live.map

import org.gallarel.android.sdk.api.session.Session

/**
 * The users sharing their live location in a room, as the live location map shows them.
 */
class GetListOfUserLiveLocationUseCase(
        private val session: Session,
        private val userLiveLocationViewStateMapper: UserLiveLocationViewStateMapper
)
