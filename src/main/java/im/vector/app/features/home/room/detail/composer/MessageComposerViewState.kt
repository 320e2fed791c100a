package im.vector.app.features.home.room.detail.composer

import app.composer.ComposerMode
import app.composer.TextFieldState
import com.airbnb.mvrx.MavericksState
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageRecorderView.RecordingUiState

/**
 * The composer of a room: its text and what a send does with it ([sendMode]: a new message, a reply, an edit), and the
 * voice message it may be recording ([voiceRecordingUiState]).
 */
data class MessageComposerViewState(
        val roomId: String = "",
        val sendMode: ComposerMode = ComposerMode.Regular(TextFieldState()),
        val voiceRecordingUiState: RecordingUiState = RecordingUiState.Idle,
        val canSendMessage: CanSendStatus = CanSendStatus.Allowed
) : MavericksState {

    constructor(args: TimelineArgs) : this(roomId = args.roomId)

    val isVoiceRecording get() = voiceRecordingUiState is RecordingUiState.Recording

    /** No voice message records: the composer shows its text field. */
    val isVoiceMessageIdle get() = !isVoiceRecording
}

/** Whether the user may send in the room. */
sealed interface CanSendStatus {
    object Allowed : CanSendStatus
}

/** What a send does with the composer's text: the state's [MessageComposerViewState.sendMode]. */
typealias SendMode = ComposerMode
