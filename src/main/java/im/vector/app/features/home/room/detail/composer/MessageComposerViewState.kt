package im.vector.app.features.home.room.detail.composer

import app.composer.ComposerMode
import app.composer.TextFieldState
import com.airbnb.mvrx.MavericksState
import im.vector.app.features.home.room.detail.arguments.TimelineArgs

/**
 * The composer of a room: its text and what a send does with it ([sendMode]: a new message, a reply, an edit).
 */
data class MessageComposerViewState(
        val roomId: String = "",
        val sendMode: ComposerMode = ComposerMode.Regular(TextFieldState())
) : MavericksState {

    constructor(args: TimelineArgs) : this(roomId = args.roomId)
}
