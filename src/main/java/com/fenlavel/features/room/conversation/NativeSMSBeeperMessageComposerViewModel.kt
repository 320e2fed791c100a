/*
 * Holds the message composer's mode (regular, voice, media, or edit, quote and reply) as Mavericks
 * state and turns timeline actions into mode changes. setAction is the single entry point: init
 * calls it to restore a saved draft, popDraft calls it to reset the composer, and its regular and
 * no-action branches also push text to textFlow. sendMessage reads the current mode, hands text
 * and attachments to the injected callbacks, and then clears the composer through popDraft.
 * handleSaveTextDraft turns the current mode into a DraftContent for saveDraft.
 */
package com.fenlavel.features.room.conversation

import android.text.SpannableString
import androidx.compose.ui.text.TextRange
import com.airbnb.mvrx.MavericksViewModel
import app.composer.CompletableUIItem
import app.composer.ComposerMode
import app.composer.TextFieldState
import app.composer.TimelineAction
import app.composer.draft.DraftContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.chat.ui.ComposerMedia
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import timber.log.Timber

/**
 * Sending, draft storage and draft lookup are all injected lambdas, so this view model only
 * decides when to call them and with what. getDraft is called once, during init.
 */
class NativeSMSBeeperMessageComposerViewModel(
    initialState: ComposerMode = ComposerMode.Regular(TextFieldState()),
    private val sendTextMessage: (String) -> Unit,
    private val sendMedia: (ContentAttachmentData, Boolean) -> Unit,
    private val deleteDraft: () -> Unit,
    private val getDraft: () -> DraftContent?,
    private val saveDraft: (DraftContent?) -> Unit,
) : MavericksViewModel<ComposerMode>(initialState) {

    /**
     * Replay 1 gives a new collector the latest text right away. Extra capacity 1 with DROP_OLDEST
     * means tryEmit never suspends or fails, so only the newest value is kept.
     */
    private val textDraftFlow = MutableSharedFlow<TextFieldState>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val textFlow = textDraftFlow.asSharedFlow()

    /**
     * With replay 0, an item emitted while no one is collecting is lost. A later collector never
     * receives it.
     */
    val completables = MutableSharedFlow<CompletableUIItem>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val mutableState = MutableStateFlow(emptyList<ComposerMedia>())
    val state = mutableState.asStateFlow()

    /**
     * Only the Mavericks state is updated here, and nothing goes to textFlow. Call refreshText to
     * push the current text back to textFlow collectors.
     */
    fun onTextChanged(newText: TextFieldState) {
        setState { withTextFieldState(newText) }
    }

    fun setAction(action: TimelineAction) {
        when (action) {
            is TimelineAction.EditAction -> {
            }

            is TimelineAction.RegularAction -> {
                val text = action.text
                // The cursor is collapsed at the end of the text. For example, "hi" gives
                // TextRange(2).
                val textFieldState = TextFieldState(text, TextRange(text.length))
                // Emitting before the state change sends the new text to textFlow collectors as
                // well as to state observers.
                textDraftFlow.tryEmit(textFieldState)
                setState { ComposerMode.Regular(textFieldState) }
            }

            is TimelineAction.MediaAction -> throw NullPointerException()

            TimelineAction.NoAction -> {
                val textFieldState = TextFieldState()
                textDraftFlow.tryEmit(textFieldState)
                // A no-action resets to empty text and switches to Voice mode, not Regular.
                setState { ComposerMode.Voice(textFieldState) }
            }

            is TimelineAction.QuoteAction -> {
            }

            is TimelineAction.ReplyAction -> {
            }

            is TimelineAction.AppendOrUpdateMediaAction -> {
                this@NativeSMSBeeperMessageComposerViewModel.withState { currentState ->
                    val media = action.media
                    // Attachments are matched by attachmentData, not by the whole media object.
                    val mediaId = media.attachmentData

                    when (currentState) {
                        is ComposerMode.Media -> {
                            // Replace an image with the same attachment, otherwise append it
                            val existingImage = currentState.images.find { it.attachmentData == mediaId }
                            // When the same attachment is already present, the old entry is
                            // removed and the new one is appended, so it moves to the end. For
                            // example, [A, B] updated with A' becomes [B, A'].
                            if (existingImage != null) {
                                this@NativeSMSBeeperMessageComposerViewModel.setState {
                                    currentState.copy(
                                        images = currentState.images.minus(existingImage).plus(media),
                                    )
                                }
                            } else {
                                // The reducer copies the state captured by withState rather than
                                // using its own receiver.
                                this@NativeSMSBeeperMessageComposerViewModel.setState {
                                    currentState.copy(
                                        images = currentState.images.plus(media),
                                    )
                                }
                            }
                        }
                        else -> {
                            // Entering Media mode from any other mode keeps the typed text and
                            // starts with just this image.
                            this@NativeSMSBeeperMessageComposerViewModel.setState {
                                ComposerMode.Media(
                                    textFieldState = currentState.textFieldState,
                                    images = listOf(media),
                                )
                            }
                        }
                    }
                }
            }

            is TimelineAction.RemoveMediaAction -> {
                // Removal only acts in Media mode and only when the item is in the list. In any
                // other case the state is left unchanged.
                this@NativeSMSBeeperMessageComposerViewModel.withState { currentState ->
                    when (currentState) {
                        is ComposerMode.Media -> {
                            val media = action.media

                            if (currentState.images.contains(media)) {
                                // minus removes the first equal element. Because the branch below
                                // leaves Media mode when the list would become empty, the images
                                // list stays non-empty while in Media mode.
                                val updatedImages = currentState.images.minus(media)

                                if (updatedImages.isNotEmpty()) {
                                    this@NativeSMSBeeperMessageComposerViewModel.setState {
                                        currentState.copy(
                                            images = updatedImages,
                                        )
                                    }
                                } else {
                                    // Last image removed, fall back to a plain text composer
                                    this@NativeSMSBeeperMessageComposerViewModel.setState {
                                        ComposerMode.Regular(
                                            textFieldState = currentState.textFieldState,
                                        )
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Re-emits the text from the current state to textFlow, for example after onTextChanged, which
     * updates state only.
     */
    fun refreshText() = withState {
        textDraftFlow.tryEmit(it.textFieldState)
    }

    lateinit var currentText: String

    fun sendMessage() {
        withState { state ->

            val text = state.textFieldState.text

            when (state) {

                is ComposerMode.Regular -> {
                    Timber.w("SMSMediaWithCaption VM sendMessage textSize: ${text.length}")
                    // Blank text such as "   " is neither sent nor cleared, and the draft is kept.
                    if (text.isBlank()) return@withState

                    sendTextMessage(text.toString())

                    Timber.w("SMSMediaWithCaption VM sendMessage regular text message sent")
                    popDraft()
                }

                is ComposerMode.Media -> {

                    Timber.w("SMSMediaWithCaption VM sendMessage Media")
                    // The sends run in a coroutine that uses the state captured here. popDraft
                    // runs right after the launch, and clearing the composer does not change what
                    // this coroutine sends.
                    viewModelScope.launch {
                        Timber.w("SMSMediaWithCaption VM sendMessage Media after launch")

                        // Images are sent one by one in list order, each with its own
                        // compressMedia flag.
                        for (image in state.images) {
                            sendMedia(image.attachmentData, image.compressMedia)
                            Timber.w("SMSMediaWithCaption VM sendMessage image sent: ${image.attachmentData}")
                        }
                        // The caption goes out as a separate text message after the media
                        if (state.textFieldState.text.isNotBlank()) {
                            // The caption is sent 300 ms after the last image.
                            delay(300)
                            Timber.w("SMSMediaWithCaption VM sendMessage textFieldState.text.isNotBlank")
                            sendTextMessage(text.toString())
                            Timber.w("SMSMediaWithCaption VM sendMessage 'caption' text message sent")

                        }
                    }
                    // The composer is reset as soon as the coroutine is launched, not after the
                    // sends finish.
                    popDraft()


                }

                else -> {}

            }
        }
    }

    fun insertCompletable(completable: CompletableUIItem) {
        // Thanks to the buffer settings on completables, tryEmit here does not suspend.
        viewModelScope.launch {
            completables.tryEmit(completable)
        }
    }

    /**
     * The save runs in the scope the caller passes in rather than in viewModelScope.
     */
    fun handleSaveTextDraft(sessionScope: CoroutineScope) {
        withState { state ->
            sessionScope.launch {
                when (state) {
                    is ComposerMode.Edit -> {
                        // Edit, quote and reply drafts keep the linked event id together with the
                        // text.
                        saveDraft(
                            DraftContent.Edit(
                                state.timelineEvent.eventId,
                                state.textFieldState.text.toString(),
                            ),
                        )
                    }
                    is ComposerMode.Quote -> {
                        saveDraft(
                            DraftContent.Quote(
                                state.timelineEvent.eventId,
                                state.textFieldState.text.toString(),
                            ),
                        )
                    }

                    is ComposerMode.Reply -> {
                        saveDraft(
                            DraftContent.Reply(
                                state.timelineEvent.eventId,
                                state.textFieldState.text.toString(),
                            ),
                        )
                    }

                    is ComposerMode.Regular -> {
                        saveDraft(
                            DraftContent.Regular(state.textFieldState.text.toString()),
                        )
                    }

                    is ComposerMode.Voice -> {
                        // Voice and Media modes are saved as Regular drafts holding only the text.
                        // Attached images are not part of the draft.
                        saveDraft(
                            DraftContent.Regular(state.textFieldState.text.toString()),
                        )
                    }

                    is ComposerMode.Media -> {
                        saveDraft(
                            DraftContent.Regular(state.textFieldState.text.toString()),
                        )
                    }
                }
            }
        }
    }

    /**
     * Resetting through setAction switches to an empty Regular mode and also emits empty text to
     * textFlow. The stored draft is then deleted in viewModelScope.
     */
    fun popDraft() {
        setAction(TimelineAction.RegularAction(SpannableString("")))
        viewModelScope.launch {
            deleteDraft()
        }
    }

    init {
        // If getDraft returns null, the mode stays at initialState.
        val draftContent = getDraft()

        when (draftContent) {
            is DraftContent.Edit -> {
                setAction(TimelineAction.EditAction(draftContent.linkedEventId))
            }

            is DraftContent.Quote -> {
                setAction(TimelineAction.QuoteAction(draftContent.linkedEventId))
            }

            is DraftContent.Reply -> {
                setAction(
                    TimelineAction.ReplyAction(
                        draftContent.linkedEventId,
                        SpannableString(draftContent.content),
                    ),
                )
            }

            is DraftContent.Regular -> {
                // A restored regular draft comes back with the cursor at the end of its text.
                setAction(TimelineAction.RegularAction(SpannableString(draftContent.content)))
            }

            is DraftContent.Voice -> {
                TimelineAction.RegularAction(SpannableString(draftContent.content))
            }
            null -> {}
        }
    }
}
