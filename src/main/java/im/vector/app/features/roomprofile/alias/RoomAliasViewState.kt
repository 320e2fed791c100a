package im.vector.app.features.roomprofile.alias

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import im.vector.app.features.roomdirectory.createroom.RoomAliasError
import im.vector.app.features.roomprofile.RoomProfileArgs
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The room's published addresses (its main one and the others, as its canonical alias event holds them), and
 * the address being typed to publish.
 */
data class RoomAliasViewState(
        val roomId: String,
        val roomSummary: Async<RoomSummary> = Uninitialized,
        val canonicalAlias: String? = null,
        val alternativeAliases: List<String> = emptyList(),
        val newAlias: String = "",
        val newAliasError: RoomAliasError? = null,
        /** The room's local addresses (its server's directory points them at the room), and the local part of one to add. */
        val localAliases: List<String> = emptyList(),
        val newLocalAlias: String = "",
        val updateState: Async<Unit> = Uninitialized
) : MavericksState {

    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)

    /** The published addresses, the main one first. */
    val publishedAliases: List<String>
        get() = listOfNotNull(canonicalAlias) + alternativeAliases.filter { it != canonicalAlias }
}
