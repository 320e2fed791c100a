package im.vector.app.features.spaces.create

import android.net.Uri
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * The space being created, step by step: who may join it, its name and topic, its first rooms and
 * the people invited by email.
 */
data class CreateSpaceState(
        val step: Step = Step.ChooseType,
        val spaceType: SpaceType? = null,
        val spaceTopology: SpaceTopology? = null,
        val name: String? = null,
        val topic: String? = null,
        val aliasLocalPart: String? = null,
        val avatarUri: Uri? = null,
        val nameInlineError: String? = null,
        /** The names of the rooms made with the space, by position in the form. */
        val defaultRooms: Map<Int, String?> = emptyMap(),
        /** The emails to invite, by position in the form. */
        val emailInvites: Map<Int, String> = emptyMap(),
        val creationResult: Async<String> = Uninitialized
) : MavericksState {

    enum class Step {
        ChooseType,
        SetDetails,
        AddRooms,
        ChoosePrivateType,
        AddEmailsOrInvites
    }
}

/** Who may join the space. */
enum class SpaceType {
    Public,
    Private
}

/** For a private space: the user alone, or with teammates. */
enum class SpaceTopology {
    JustMe,
    MeAndTeammates
}
