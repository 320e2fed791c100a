/*
 * Mavericks view model behind a room's composer. Typed text only updates sendMode in state. Mode
 * changes that bring their own text (edit, reset) also push that text through textUpdates so the
 * field shows it. A send builds m.room.message content for the current mode and then resets to an
 * empty Regular mode. Voice recording stamps its start time in state, and ending it turns the
 * elapsed time into the message duration. onCleared drops any unfinished recording and stops
 * playback.
 */
package im.vector.app.features.home.room.detail.composer

import android.text.SpannableString
import app.composer.CompletableUIItem
import app.composer.ComposerMode
import app.composer.TextFieldState
import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.HiltMavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.command.CommandParser
import im.vector.app.features.home.room.detail.RecordingStartedMapper
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageRecorderView.RecordingUiState
import im.vector.app.features.home.room.detail.composer.rainbow.RainbowGenerator
import im.vector.app.features.settings.VectorPreferences
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * The composer of a room: its text and voice messages (recorded by [audioMessageHelper], sent to the room as a voice
 * message through its send service). A send goes to the room's send service as a new message, a
 * reply to [ComposerMode.Reply]'s event or an edit of [ComposerMode.Edit]'s, and empties the composer. Slash commands
 * go to the room's [com.fenlavel.features.room.conversation.CompletableViewModel].
 */
class MessageComposerViewModel(
        initialState: MessageComposerViewState,
        private val session: Session,
        private val stringProvider: StringProvider,
        private val vectorPreferences: VectorPreferences,
        private val commandParser: CommandParser,
        private val rainbowGenerator: RainbowGenerator,
        private val audioMessageHelper: AudioMessageHelper,
        private val analyticsTracker: AnalyticsTracker
) : VectorViewModel<MessageComposerViewState, MessageComposerAction, MessageComposerViewEvents>(initialState) {

    /**
     * Assisted factory that Hilt supplies; the companion below hands it to Mavericks so it can
     * create this view model from its initial state.
     */
    interface Factory : MavericksAssistedViewModelFactory<MessageComposerViewModel, MessageComposerViewState> {
        override fun create(initialState: MessageComposerViewState): MessageComposerViewModel
    }

    companion object : MavericksViewModelFactory<MessageComposerViewModel, MessageComposerViewState> by HiltMavericksViewModelFactory(
            MessageComposerViewModel::class.java
    )

    /**
     * Looked up once, at construction. When the session does not know the room, it is null, and
     * both sends and recorded voice messages are silently dropped.
     */
    private val room = session.getRoom(initialState.roomId)

    /**
     * With replay 1, a field that starts collecting late still gets the latest pushed text. With
     * one buffered slot and DROP_OLDEST, tryEmit never fails and only the newest pending text
     * survives.
     */
    private val textUpdates = MutableSharedFlow<TextFieldState>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Text the composer is given (an edited message's body, nothing after a send); what the user types is not echoed. */
    val textUpdatesFlow = textUpdates.asSharedFlow()

    /** The completions chosen, each to take the place of what it completes in the composer's text. */
    val completables = MutableSharedFlow<CompletableUIItem>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun insertCompletable(item: CompletableUIItem) {
        /**
         * If the collector has not taken the previous completion yet, it is dropped in favour of
         * this one.
         */
        completables.tryEmit(item)
    }

    override fun handle(action: MessageComposerAction) {
        when (action) {
            is MessageComposerAction.OnTextChanged -> setState { copy(sendMode = sendMode.withTextFieldState(action.text)) }
            MessageComposerAction.SendMessage -> withState { send(it.sendMode) }
            is MessageComposerAction.EnterReplyMode -> withState { enterMode(ComposerMode.Reply(action.event, it.sendMode.textFieldState)) }
            is MessageComposerAction.EnterEditMode -> enterMode(ComposerMode.Edit(action.event, textOf(body(action.event).orEmpty())), echo = true)
            // Echoed with empty text so the field on screen clears too.
            MessageComposerAction.EnterRegularMode -> enterMode(ComposerMode.Regular(TextFieldState()), echo = true)
            is MessageComposerAction.PlayOrPauseVoicePlayback -> viewModelScope.launch {
                // A failed or null download returns quietly, and nothing plays.
                val file = runCatching { session.fileService().downloadFile(action.content) }.getOrNull() ?: return@launch
                audioMessageHelper.startOrPausePlayback(action.eventId, file)
            }
            MessageComposerAction.StartRecordingVoiceMessage -> {
                audioMessageHelper.startRecording()
                // The recorder view measures its timer and maximum length from this timestamp.
                setState { copy(voiceRecordingUiState = RecordingUiState.Recording(System.currentTimeMillis())) }
            }
            is MessageComposerAction.EndRecordingVoiceMessage -> withState { state ->
                val recording = RecordingStartedMapper(state) ?: return@withState
                // The duration is the wall-clock time since the start, for example started at
                // 10000 and ended at 13500 gives 3500 ms. stopRecording returns null when the
                // recording was cancelled or empty, so nothing is sent.
                audioMessageHelper.stopRecording(System.currentTimeMillis() - recording.recordingStartTimestamp, action.isCancelled)
                        ?.let { room?.sendService()?.sendMedia(it, false, emptySet()) }
                // State goes back to Idle whether or not anything was sent.
                setState { copy(voiceRecordingUiState = RecordingUiState.Idle) }
            }
        }
    }

    override fun onCleared() {
        // Treats an unfinished recording as cancelled, so its file is deleted and nothing is
        // returned or sent.
        audioMessageHelper.stopRecording(0, isCancelled = true)
        audioMessageHelper.stopPlayback()
        super.onCleared()
    }

    private fun enterMode(mode: ComposerMode, echo: Boolean = false) {
        // Only echo when the text comes from outside the field; echoing typed text would feed the
        // user's own input back to the field.
        if (echo) textUpdates.tryEmit(mode.textFieldState)
        setState { copy(sendMode = mode) }
    }

    private fun send(mode: ComposerMode) {
        val text = mode.textFieldState.text.toString()
        // Blank text, for example "  ", returns before the reset below, so the composer keeps its
        // mode and text.
        if (text.isBlank() || room == null) return
        // A reply adds an m.relates_to holding m.in_reply_to with the replied event's id.
        when (mode) {
            is ComposerMode.Reply -> sendMessage(message(text) + (RELATES_TO to mapOf("m.in_reply_to" to mapOf("event_id" to mode.timelineEvent.eventId))))
            is ComposerMode.Edit -> if (text != body(mode.timelineEvent)) {
                // The body carries the new text prefixed with "* ", m.new_content carries it
                // plain, and an m.replace relation points at the edited event. If the text equals
                // the old body ("hi" and "hi"), nothing is sent, but the composer still resets.
                sendMessage(message("* $text") + mapOf("m.new_content" to message(text),
                        RELATES_TO to mapOf("rel_type" to "m.replace", "event_id" to mode.timelineEvent.eventId)))
            }
            else -> sendMessage(message(text))
        }
        // Reached for every non-blank send, including an unchanged edit that sent nothing.
        enterMode(ComposerMode.Regular(TextFieldState()), echo = true)
    }

    private fun sendMessage(content: Map<String, Any>) = room?.sendService()?.sendEvent("m.room.message", content)

    private fun message(body: String) = mapOf("msgtype" to "m.text", "body" to body)

    /**
     * Gives null unless the event content has a String under "body".
     */
    private fun body(event: TimelineEvent) = event.root.content?.get("body") as? String

    /**
     * Wraps the body in a SpannableString for the composer's field.
     */
    private fun textOf(body: String) = TextFieldState(SpannableString(body))
}

/**
 * Key shared by the reply and edit relations built in send.
 */
private const val RELATES_TO = "m.relates_to"
