package im.vector.app.features.spaces.manage

import com.airbnb.mvrx.MavericksState

/**
 * The space that the manage screen works on, and the page it opened on.
 */
data class SpaceManageViewState(
        val spaceId: String,
        val manageType: ManageType,
        val spaceName: String? = null
) : MavericksState {

    constructor(args: SpaceManageArgs) : this(spaceId = args.spaceId, manageType = args.manageType)
}
