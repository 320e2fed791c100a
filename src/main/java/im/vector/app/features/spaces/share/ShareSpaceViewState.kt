package im.vector.app.features.spaces.share

import com.airbnb.mvrx.MavericksState

/**
 * A space to share: its name as the session knows it, and the matrix.to link that leads others to it.
 */
data class ShareSpaceViewState(
        val spaceId: String,
        val spaceName: String? = null,
        val shareLink: String? = null
) : MavericksState {

    constructor(args: ShareSpaceBottomSheet.Args) : this(spaceId = args.spaceId)
}
