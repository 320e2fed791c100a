package im.vector.app.features.spaces.preview

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.room.model.Membership

/**
 * A space as the session knows it before the user joins: its name, topic, avatar and members, the rooms and spaces
 * it holds, and how joining or declining goes.
 */
data class SpacePreviewState(
        val idOrAlias: String,
        val name: String? = null,
        val topic: String? = null,
        val avatarUrl: String? = null,
        val memberCount: Int? = null,
        val membership: Membership = Membership.NONE,
        val childInfoList: Async<List<ChildInfo>> = Uninitialized,
        val inviteTermination: Async<Unit> = Uninitialized
) : MavericksState {

    constructor(args: SpacePreviewArgs) : this(idOrAlias = args.idOrAlias)
}

/**
 * A room or space held by the previewed space, with what the session knows of it; a space's own children follow it.
 */
data class ChildInfo(
        val roomId: String,
        val name: String?,
        val topic: String?,
        val avatarUrl: String?,
        val memberCount: Int?,
        val isSpace: Boolean,
        val children: List<ChildInfo>
)
