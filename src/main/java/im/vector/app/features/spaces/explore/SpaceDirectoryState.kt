package im.vector.app.features.spaces.explore

import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import im.vector.app.features.spaces.preview.ChildInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpaceDirectoryArgs(
        val spaceId: String
) : Parcelable

/**
 * The rooms and spaces of the space being explored (the last of the stack of spaces the user went into), narrowed by
 * the typed filter; the ones the user has joined, and how each join goes.
 */
data class SpaceDirectoryState(
        val spaceId: String,
        val hierarchyStack: List<String> = emptyList(),
        val currentRootName: String? = null,
        val children: Async<List<ChildInfo>> = Uninitialized,
        val currentFilter: String = "",
        val joinedRoomsIds: Set<String> = emptySet(),
        val changeMembershipStates: Map<String, Async<Unit>> = emptyMap()
) : MavericksState {

    constructor(args: SpaceDirectoryArgs) : this(spaceId = args.spaceId)

    /** The space whose children are shown. */
    val currentRootId: String get() = hierarchyStack.lastOrNull() ?: spaceId
}
