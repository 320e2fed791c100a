package im.vector.app.features.home.room.detail.composer

import app.composer.TextFieldState
import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.room.model.message.ImageContent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * What the room screen asks of its composer: the text typed, a send, the reply or edit a message's actions start, and
 * voice messages recorded and played.
 */
sealed class MessageComposerAction : VectorViewModelAction {
    data class OnTextChanged(val text: TextFieldState) : MessageComposerAction()
    object SendMessage : MessageComposerAction()
    data class EnterReplyMode(val event: TimelineEvent) : MessageComposerAction()
    data class EnterEditMode(val event: TimelineEvent) : MessageComposerAction()
    object EnterRegularMode : MessageComposerAction()
    /** Plays or pauses the audio message [eventId], whose file [content] names. */
    data class PlayOrPauseVoicePlayback(val eventId: String, val content: ImageContent) : MessageComposerAction()
    object StartRecordingVoiceMessage : MessageComposerAction()
    /** Ends the voice message that records: it is sent to the room, unless [isCancelled]. */
    data class EndRecordingVoiceMessage(val isCancelled: Boolean) : MessageComposerAction()
}
