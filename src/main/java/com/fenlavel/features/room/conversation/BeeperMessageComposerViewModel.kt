/*
 * Holds the composer's mode (regular, reply, edit, quote or media) together with its text as
 * Mavericks state, and turns user intents into state changes and sends. setAction switches the
 * mode and also pushes the matching text to the view through textUpdates, while onTextChanged
 * changes only the text and keeps the mode. sendMessage reads the current mode, chooses the send,
 * reply, edit, quote or media path, and in most cases then clears the composer. Text changes are
 * throttled and saved as drafts, and a stored draft is turned back into an action when the model
 * is created. Autocomplete, commands and view events go through CompletableViewModel, which shares
 * this model's stateFlow and viewModelScope.
 */
package com.fenlavel.features.room.conversation

import android.text.SpannableString
import androidx.compose.ui.text.TextRange
import com.airbnb.mvrx.MavericksViewModel
import com.fenlavel.bridge.Bridge
import app.composer.CompletableUIItem
import app.composer.ComposerMode
import app.composer.TextFieldState
import app.composer.TimelineAction
import config.BeeperConfiguration
import org.gallarel.android.sdk.api.session.crypto.CryptoService as CryptoManager
import org.gallarel.android.sdk.api.session.room.model.relation.RelationService as MessageEditor
import org.gallarel.android.sdk.api.session.room.timeline.editableText
import org.gallarel.android.sdk.api.session.room.timeline.lastMessageContent
import app.di3.FontProvider
import im.vector.app.features.home.room.detail.composer.rainbow.RainbowGenerator
import im.vector.app.features.reactions.data.EmojiDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import org.commonmark.parser.Parser as MarkdownParser
import app.chat.ui.ComposerMedia
import org.gallarel.android.sdk.api.session.room.members.MembershipService as IdentityRepository
import app.composer.draft.DraftContent
import app.composer.draft.DraftStore
import org.gallarel.android.sdk.api.session.room.send.SendService as MessageFactory
import org.gallarel.android.sdk.api.session.events.model.relationContent
import org.commonmark.renderer.html.HtmlRenderer as HtmlFormatter
import im.vector.app.core.resources.StringProvider as StringResolver
import org.gallarel.android.sdk.api.session.room.Room as ChatRoom
import org.gallarel.android.sdk.api.session.room.state.StateService as RoomStateAccessor
import org.gallarel.android.sdk.api.session.Session as ChatSession
import app.spaces.SpaceService as SpaceManager
import org.gallarel.android.sdk.api.session.room.timeline.TimelineService as TimelineEventFinder

/**
 * The nullable services used in this class (event finder, send and relation services, both draft
 * stores, room) are reached only through safe calls. When one is null, the step that needs it does
 * nothing instead of failing.
 */
class BeeperMessageComposerViewModel(
    initialState: ComposerMode = ComposerMode.Regular(
        TextFieldState()
    ),
    val eventFinder: TimelineEventFinder?,
    val messageFactory: MessageFactory?,
    val messageEditor: MessageEditor?,
    val draftStore: DraftStore?,
    val actionSource: DraftStore?,
    val beeperConfiguration: BeeperConfiguration,
    roomStateAccessor: RoomStateAccessor?,
    accountDataRetriever: IdentityRepository?,
    emojiDataSource: EmojiDataSource,
    stringProvider: StringResolver,
    spaceService: SpaceManager,
    cryptoService: CryptoManager,
    session: ChatSession,
    rainbowGenerator: RainbowGenerator,
    val room: ChatRoom?,
    emojiCompatFontProvider: FontProvider,
) :
    MavericksViewModel<ComposerMode>(initialState) {

    /**
     * Goes through setAction with empty text, so the view also gets the empty field and the mode
     * returns to Regular. This drops any reply, edit, quote or media mode; actionSource is then
     * cleared.
     */
    fun clearComposer() {
        setAction(TimelineAction.RegularAction(SpannableString("")))
        viewModelScope.launch {
            delay(1500)
        }
        actionSource?.clear()
    }

    /**
     * Read once, on first use, from the room summary's bridge name; later changes to the summary
     * are not picked up.
     */
    private val bridge by lazy {
        room?.roomSummary()?.bridgeInfo?.bridgeName.let {
            Bridge.from(it)
        }
    }

    /** The room's network, for the composer's content (`SetupComposerContent`). */
    val currentBridge: StateFlow<Bridge> by lazy { MutableStateFlow(bridge) }

    /**
     * Enter sends only when all three checks pass: the line is the last one, the text has
     * non-whitespace characters, and the room is on one of the listed bridges.
     */
    fun shouldSendOnEnter(
        lineNumber: Int,
        lines: List<*>,
        text: SpannableString,
    ): Boolean {
        // With three lines, lastIndex is 2, so lineNumber 1 gives false and lineNumber 2 can give
        // true. Text in a room on any other bridge always gives false.
        return lineNumber == lines.lastIndex &&
            text.isNotBlank() &&
            when (bridge) {
                Bridge.BEEPER,
                Bridge.TELEGRAM,
                Bridge.WHATSAPP,
                -> true

                else -> false
            }
    }

    /**
     * Built after the fields above and before the init block, with this model's stateFlow and
     * scope, and with clearComposer passed in as a callback.
     */
    val completableViewModel =
        CompletableViewModel(
            stateFlow,
            emojiDataSource,
            viewModelScope,
            roomStateAccessor,
            accountDataRetriever,
            messageFactory,
            cryptoService,
            spaceService,
            rainbowGenerator,
            stringProvider,
            session,
            room,
            ::clearComposer,
            emojiCompatFontProvider
        )
    val completableState = completableViewModel.completablesState

    /**
     * A read-only view of completableViewModel's view events.
     */
    val viewEventsFlow = completableViewModel.viewEvents.asSharedFlow()

    /**
     * Pushes text that is set programmatically straight to the view.
    */
    internal val textUpdates = MutableSharedFlow<TextFieldState>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * With replay 1, a view that starts collecting late still gets the last pushed text. With
     * DROP_OLDEST, tryEmit never fails, and only the newest value is kept while the collector
     * lags.
     */
    val textUpdatesFlow = textUpdates.asSharedFlow()

    /**
     * No replay, so an item emitted while nothing collects is lost. The one-slot buffer keeps only
     * the latest item that has not been collected yet.
     */
    private val completables = MutableSharedFlow<CompletableUIItem>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val completablesFlow = completables.asSharedFlow()

    /**
     * Emits from a coroutine on viewModelScope, and tryEmit never suspends to wait for a
     * collector.
     */
    fun insertCompletable(completable: CompletableUIItem) {
        viewModelScope.launch {
            completables.tryEmit(completable)
        }
    }

    private val draftState = MutableStateFlow<List<ComposerMedia>>(emptyList())
    val draftStateFlow = draftState.asStateFlow()

    /**
     * Runs after the fields above are set, so a stored draft can be replayed through setAction.
     */
    init {
        val draft = draftStore?.draft
        (draft)?.let {
            // Reply, edit and quote drafts depend on eventFinder finding the linked event;
            // otherwise the initial state stays. An edit takes its text from the event, not from
            // the draft.
            when (it) {
                is DraftContent.Edit -> setAction(TimelineAction.EditAction(it.linkedEventId))
                is DraftContent.Quote -> setAction(TimelineAction.QuoteAction(it.linkedEventId))
                is DraftContent.Regular -> setAction(TimelineAction.RegularAction(SpannableString(it.content)))
                is DraftContent.Reply -> setAction(TimelineAction.ReplyAction(it.linkedEventId, SpannableString(it.content)))
                is DraftContent.Voice -> SpannableString(it.content)
            }
        }
        // Distinct text changes trigger a draft save at most once per 300 ms window. For example,
        // changes at 0, 100, 200 and 350 ms let only 0 and 350 through. The save reads the state
        // when it runs, not the emitted value.
        stateFlow
            .map { it.textFieldState }
            .distinctUntilChanged()
            .throttleFirst(300)
            .onEach {
                withState {
                    handleSaveTextDraft(viewModelScope)
                }
            }
            .launchIn(viewModelScope)
    }

    // Lets the first value through, then ignores values until the window has elapsed
    fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> {
        // Starts as an already completed Job, so isActive is false and the first value passes.
        var job: Job = Job().apply { complete() }
        // Cancels the open window when the upstream completes. Without this, coroutineScope would
        // wait for the last delay before the throttled flow could finish.
        return onCompletion { job.cancel() }.run {
            flow {
                coroutineScope {
                    collect { value ->
                        if (!job.isActive) {
                            emit(value)
                            job = launch { delay(windowDuration) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the current state and the given scope to a new SaveTextDraftHandler.
     */
    fun handleSaveTextDraft(sessionScope: CoroutineScope,
    ) = withState { state -> saveDraftFor(sessionScope, state) }

    /**
     * Keeps the mode (a reply or an edit stays one) with the new text, and tells the room that the user is typing.
     */
    fun onTextChanged(newText: TextFieldState) {
        // Only the text changes. Unlike setAction, nothing is pushed to textUpdates, so the view's
        // own input is not sent back to it.
        setState {
            withTextFieldState(newText)
        }
        // Each text change launches its own coroutine for observeUserTyping, using the state that
        // withState reads.
        withState { viewModelScope.launch { observeUserTyping(this@BeeperMessageComposerViewModel, it) } }
    }

    /**
     * Pushes the current text to the view again; because of replay 1, it also becomes the first
     * value that new collectors receive.
     */
    fun refreshText() = withState {
        textUpdates.tryEmit(it.textFieldState)
    }

    fun sendMessage(isMarkdownEnabled: Boolean) = withState { action ->
        val text = action.textFieldState.text

        when (action) {
            is ComposerMode.Regular -> {
                // Blank text sends nothing and leaves the composer as it is; the same check guards
                // the reply, edit and quote branches.
                if (text.isNotBlank()) {
                    // Text that starts with the command trigger goes to handleCommand instead of
                    // being sent, and is not cleared here.
                    if (text.startsWith(CompletableType.Command.trigger)) {
                        completableViewModel.handleCommand(text.toString(), isMarkdownEnabled)
                    } else {
                        messageFactory?.createMessage(text, autoMarkdown = isMarkdownEnabled)
                        clearComposer()
                    }
                }
            }
            is ComposerMode.Reply -> {
                if (text.isNotBlank()) {
                    messageEditor?.reply(
                        action.timelineEvent,
                        text,
                        isMarkdownEnabled,
                        false,
                        null
                    )
                    clearComposer()
                }
            }
            is ComposerMode.Edit -> {
                if (text.isNotBlank()) {
                    // The replied event's id comes from the root event's relation content; when it
                    // is present, the edit is a reply edit.
                    val inReplyToEventId = action.timelineEvent.root.relationContent()?.inReplyTo?.eventId
                    // Edits of a reply go through editReply with the replied event. If that event
                    // is not found, nothing is sent and the composer keeps the text.
                    if (inReplyToEventId != null) {
                        val repliedEvent = eventFinder?.getTimelineEvent(inReplyToEventId)
                        if (repliedEvent == null) {
                            Timber.w("Replied event not found, edition not sent")
                            return@withState
                        }
                        messageEditor?.editReply(action.timelineEvent, repliedEvent, text.toString())
                    } else {
                        val messageContent = action.timelineEvent.lastMessageContent()
                        // A missing body counts as empty. Only changed text is sent: body "hi" and
                        // text "hi" logs a warning and sends nothing.
                        if ((messageContent?.body ?: "") != text.toString()) {
                            // Keeps the original msgType and falls back to m.text when there is
                            // none.
                            messageEditor?.edit(
                                action.timelineEvent,
                                messageContent?.msgType ?: "m.text",
                                text,
                                isMarkdownEnabled
                            )
                        } else {
                            Timber.w("Same message content, do not send edition")
                        }
                    }
                    // Reached after either edit path, including the unchanged one; only a missing
                    // replied event returns before this.
                    clearComposer()
                }
            }
            is ComposerMode.Quote -> {
                if (text.isNotBlank()) {
                    val quotedText = action.timelineEvent.lastMessageContent()?.body
                    // For example, quoted "a\n\nb" with new text "c" gives "> a\n\n> b\n\nc".
                    val finalText = formatQuote(quotedText, action.textFieldState.text.toString())
                    val document = MarkdownParser.builder().build().parse(finalText)
                    val htmlText = HtmlFormatter.builder().build().render(document)
                    // When rendering the markdown gives back exactly finalText, it is sent as
                    // plain text; otherwise it is sent with the rendered HTML.
                    if (finalText == htmlText) {
                        messageFactory?.createMessage(finalText)
                    } else {
                        messageFactory?.createFormattedTextMessage(finalText, htmlText, "m.text")
                    }
                    clearComposer()
                }
            }
            is ComposerMode.Media -> {
                // Media is sent even when the text is blank, because this branch has no blank
                // check.
                viewModelScope.launch {
                    sendMessageInBackground(this@BeeperMessageComposerViewModel, action, text, isMarkdownEnabled)
                }
                // Runs right after launching the upload, without waiting for the sends to finish.
                clearComposer()
            }

            else -> Unit
        }
    }

    // Prefixes every non-blank paragraph of the quoted text with "> " and appends the new text below it
    private fun formatQuote(quotedText: String?, text: String): String {
        // Splits on blank lines and drops trailing empty parts. For example, "a\n\nb\n\n" becomes
        // ["a", "b"].
        val paragraphs = quotedText?.split("\n\n".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        return buildString {
            if (paragraphs != null) {
                for (i in paragraphs.indices) {
                    // A blank paragraph gets no "> " but keeps its separators. For example,
                    // "a\n\n\n\nb" gives "> a\n\n\n\n> b".
                    if (paragraphs[i].isNotBlank()) {
                        append("> ")
                        append(paragraphs[i])
                    }
                    if (i != paragraphs.size - 1) {
                        append("\n\n")
                    }
                }
            }
            // Always added, so a null quote still yields "\n\n" followed by the text.
            append("\n\n")
            append(text)
        }
    }

    fun setAction(action: TimelineAction) {
        when (action) {
            is TimelineAction.RegularAction -> {
                // The caret goes to the end of the text; for example, "hello" gives TextRange(5,
                // 5).
                val textFieldState = TextFieldState(
                    action.text,
                    selection = TextRange(action.text.length, action.text.length),
                )

                // The text is pushed to the view as well as stored, so the view shows text that it
                // did not type.
                textUpdates.tryEmit(textFieldState)
                setState { ComposerMode.Regular(textFieldState) }
            }

            is TimelineAction.ReplyAction -> eventFinder?.getTimelineEvent(action.relatedEventId)
                ?.let { originalEvent ->
                    setState(SetAction7Lambda1(action, this, originalEvent))
                }

            // Same as a Regular action with an empty field: the view is emptied, and any other
            // mode is dropped.
            TimelineAction.NoAction -> {
                val textFieldState = TextFieldState()
                textUpdates.tryEmit(textFieldState)
                setState { ComposerMode.Regular(textFieldState) }
            }

            is TimelineAction.EditAction -> eventFinder?.getTimelineEvent(action.relatedEventId)
                ?.let { originalEvent ->
                    val body = originalEvent.editableText()
                    // The text starts as the event's editable text, with the caret at its end. If
                    // eventFinder finds no event, nothing changes; the same holds for reply and
                    // quote.
                    val textFieldState = TextFieldState(
                        SpannableString(body),
                        selection = TextRange(body.length, body.length),
                    )
                    textUpdates.tryEmit(textFieldState)
                    setState {
                        ComposerMode.Edit(
                            originalEvent,
                            textFieldState
                        )
                    }
                }

            is TimelineAction.AppendOrUpdateMediaAction -> {
                // The media list change is made by SetAction8Lambda, from the current state.
                withState(SetAction8Lambda(action, this))
            }

            is TimelineAction.RemoveMediaAction -> {
                val media = action.media
                // SetAction9Lambda gets the media to remove and this model, and works on the
                // current state.
                withState(SetAction9Lambda(media, this))
            }

            is TimelineAction.MediaAction -> {
                TODO()
            }

            is TimelineAction.QuoteAction -> eventFinder?.getTimelineEvent(action.relatedEventId)
                ?.let { originalEvent ->
                    setState {
                        // textFieldState is the current state's own, so text already typed is kept
                        // when switching to quote mode.
                        ComposerMode.Quote(
                            originalEvent,
                            textFieldState
                        )
                    }
                }
        }
    }

    /**
     * Builds a new handler on each call and applies it to the given state.
     */
    private fun saveDraftFor(sessionScope: CoroutineScope, currentState: ComposerMode) =
        SaveTextDraftHandler(sessionScope, this)(
            currentState
        )

    /** The send service that [sendMediaItems] sends the media through. */
    val messageSender get() = messageFactory

    /** Sets the state for the mode changes made outside the view model ([SetAction8Lambda], [SetAction9Lambda]). */
    internal fun updateState(reducer: ComposerMode.() -> ComposerMode) = setState(reducer)
}

/**
 * Inside the class, setState calls resolve to the member; elsewhere, this extension forwards the
 * reducer through updateState.
 */
internal fun BeeperMessageComposerViewModel.setState(reducer: ComposerMode.() -> ComposerMode) = updateState(reducer)
