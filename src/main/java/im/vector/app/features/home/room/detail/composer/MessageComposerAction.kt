package im.vector.app.features.home.room.detail.composer

import app.composer.TextFieldState
import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.room.model.message.ImageContent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * What the room screen asks of its composer: the text typed, a send, and the reply or edit a message's actions start.
 */
sealed class MessageComposerAction : VectorViewModelAction {
    data class OnTextChanged(val text: TextFieldState) : MessageComposerAction()
    object SendMessage : MessageComposerAction()
    data class EnterReplyMode(val event: TimelineEvent) : MessageComposerAction()
    data class EnterEditMode(val event: TimelineEvent) : MessageComposerAction()
    object EnterRegularMode : MessageComposerAction()
    /** Plays or pauses the audio message [eventId], whose file [content] names. */
    data class PlayOrPauseVoicePlayback(val eventId: String, val content: ImageContent) : MessageComposerAction()
}
