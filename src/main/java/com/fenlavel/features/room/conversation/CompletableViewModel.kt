/*
 * Runs the room composer's slash commands and publishes the completion items for the text being
 * typed. Commands enter through handleCommand, which parses the text and picks a handler for each
 * ParsedCommand kind. Most handlers pass a suspend block to launchSlashCommandFlowSuspendable,
 * which first emits a loading event on viewEvents and then runs the block in viewModelScope. The
 * member-profile commands read the user's own m.room.member state through fetchMemberContent,
 * change one field and write it back. Separately, init keeps a collector running from sendMode
 * into the completion mapping for as long as viewModelScope lives.
 */
package com.fenlavel.features.room.conversation

import app.composer.ComposerMode as SendMode
import app.composer.CompletableUIItem
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import app.di3.FontProvider
import im.vector.app.features.command.ParsedCommand
import im.vector.app.features.home.room.detail.composer.MessageComposerViewEvents
import im.vector.app.features.home.room.detail.composer.rainbow.RainbowGenerator
import im.vector.app.features.reactions.data.EmojiDataSource
import im.vector.lib.core.utils.flow.rateLimit
import app.di2.JsonAdapters
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber
import org.gallarel.android.sdk.api.session.room.members.MembershipService
import org.gallarel.android.sdk.api.session.room.send.SendService
import im.vector.app.features.command.CommandParser
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.events.model.Content
import org.gallarel.android.sdk.api.session.room.model.RoomAvatarContent
import org.gallarel.android.sdk.api.session.room.model.RoomMemberContent
import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.gallarel.android.sdk.api.session.Session
import app.spaces.SpaceService
import org.gallarel.android.sdk.api.session.room.Room

class CompletableViewModel(
    private val sendMode: Flow<SendMode>,
    internal val emojiDataSource: EmojiDataSource,
    internal val viewModelScope: CoroutineScope,
    internal val room: StateService?,
    internal val moderation: MembershipService?,
    private val timelineProvider: SendService?,
    private val cryptoService: CryptoService,
    internal val spaceService: SpaceService,
    private val rainbowGenerator: RainbowGenerator,
    private val stringProvider: StringProvider,
    internal val session: Session,
    internal val mediaProvider: Room?,
    internal val refreshTrigger: () -> Unit,
    internal val fontProvider: FontProvider
) {

    /**
     * Holds one undelivered event, so the non-suspending tryEmit in
     * launchSlashCommandFlowSuspendable can succeed without waiting for a collector; if a slow
     * collector leaves that slot full, tryEmit returns false and that event is lost.
     */
    internal val viewEvents =
        MutableSharedFlow<MessageComposerViewEvents>(extraBufferCapacity = 1)

    /**
     * Starts empty; completables below is the read-only view of it, while the internal mutable
     * flow stays writable within the module.
     */
    internal val completablesState = MutableStateFlow<List<CompletableUIItem>>(emptyList())
    val completables = completablesState.asStateFlow()

    /**
     * Each sendMode value is rate-limited with 300 before observeTextFieldForCompletablesMap maps
     * it. Running on Dispatchers.Default keeps that work off the caller's thread, and adding to
     * viewModelScope ends the collection when that scope is cancelled.
     */
    init {
        sendMode.rateLimit(300)
            .observeTextFieldForCompletablesMap(this)
            .launchIn(viewModelScope + Dispatchers.Default)
    }

    /**
     * Fire-and-forget: the function returns at once, and failures from flow reach the UI only as
     * SlashCommandResultError events, never as exceptions to the caller.
     */
    private fun launchSlashCommandFlowSuspendable(
        command: ParsedCommand,
        flow: suspend () -> Unit
    ) {
        // This is emitted synchronously, before launch, so the loading event is always ahead of
        // any error event from the same command.
        viewEvents.tryEmit(MessageComposerViewEvents.SlashCommandLoading)
        // The command runs in viewModelScope and is cancelled with it. A failure is reported as a
        // result error event.
        viewModelScope.launch {
            try {
                flow()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Slash command failed")
                viewEvents.emit(MessageComposerViewEvents.SlashCommandResultError(e))
            }
        }
    }

    private fun handleBanSlashCommand(
        ban: ParsedCommand.BanUser
    ) {
        launchSlashCommandFlowSuspendable(ban) {
            // When moderation is null the block does nothing, so only the loading event is seen
            // and no error follows.
            moderation?.ban(ban.userId, ban.reason)
        }
    }

    private fun handleChangeAvatarForRoomSlashCommand(
        changeAvatar: ParsedCommand.ChangeAvatarForRoom
    ) {
        launchSlashCommandFlowSuspendable(changeAvatar) {
            // Inside this receiver-less lambda, this is the CompletableViewModel. If there is no
            // own member event or it fails to parse, content is null and nothing is sent.
            val content = fetchMemberContent(this)
                ?.copy(avatarUrl = changeAvatar.url)
            if (content != null) {
                // copy keeps every other field of the member event. For example, membership join
                // with display name A stays join and A while only avatarUrl changes. The object is
                // then converted to a JSON value for sending.
                val event = JsonAdapters.moshi.adapter(RoomMemberContent::class.java)
                    .toJsonValue(content) as Content

                // The state key is the user's own id, so only their own membership event in this
                // room is replaced.
                room?.sendStateEvent("m.room.member", session.myUserId, event)
            }
        }
    }

    private fun handleChangeDisplayNameForRoomSlashCommand(
        changeDisplayName: ParsedCommand.ChangeDisplayNameForRoom
    ) {
        launchSlashCommandFlowSuspendable(changeDisplayName) {
            val content = fetchMemberContent(this)
                ?.copy(displayName = changeDisplayName.displayName)
            if (content != null) {
                val event = JsonAdapters.moshi.adapter(RoomMemberContent::class.java)
                    .toJsonValue(content) as Content

                room?.sendStateEvent("m.room.member", session.myUserId, event)
            }
        }
    }

    private fun handleChangeDisplayNameSlashCommand(
        changeDisplayName: ParsedCommand.ChangeDisplayName
    ) {
        launchSlashCommandFlowSuspendable(changeDisplayName) {
            // This sets the account-wide display name through profileService, not the per-room one
            // handled by ChangeDisplayNameForRoom.
            session.profileService.setDisplayName(session.myUserId, changeDisplayName.displayName)
        }
    }

    private fun handleChangeRoomAvatarSlashCommand(
        changeAvatar: ParsedCommand.ChangeRoomAvatar
    ) {
        launchSlashCommandFlowSuspendable(changeAvatar) {
            // With no StateService the command completes silently without sending anything.
            room?.let { stateAccessor ->
                val avatarContent = RoomAvatarContent(changeAvatar.url)
                val content = JsonAdapters.moshi.adapter(RoomAvatarContent::class.java)
                    .toJsonValue(avatarContent) as Content

                stateAccessor.sendStateEvent("m.room.avatar", "", content)
            }
        }
    }

    private fun handleChangeRoomNameSlashCommand(
        changeRoomName: ParsedCommand.ChangeRoomName
    ) {
        launchSlashCommandFlowSuspendable(changeRoomName) {
            room?.setRoomName(changeRoomName.name)
        }
    }

    /**
     * Runs the slash command [text] in this room, reporting it through [viewEvents]; a text that is no command after
     * all ("//...") is sent as it is.
     */
    fun handleCommand(text: String, isMarkdownEnabled: Boolean) {
        // The when is exhaustive over the parser's results. Unknown commands and anything
        // unmatched become error events instead of being sent as messages.
        when (val command = CommandParser().parseSlashCommand(text)) {
            is ParsedCommand.BanUser -> handleBanSlashCommand(command)
            is ParsedCommand.ChangeAvatarForRoom -> handleChangeAvatarForRoomSlashCommand(command)
            is ParsedCommand.ChangeDisplayNameForRoom -> handleChangeDisplayNameForRoomSlashCommand(command)
            is ParsedCommand.ChangeDisplayName -> handleChangeDisplayNameSlashCommand(command)
            is ParsedCommand.ChangeRoomAvatar -> handleChangeRoomAvatarSlashCommand(command)
            is ParsedCommand.ChangeRoomName -> handleChangeRoomNameSlashCommand(command)
            is ParsedCommand.ChangeTopic -> launchSlashCommandFlowSuspendable(command) {
                launchSlashCommandFlowSuspendable({ changeTopicSlashCommand(this, command) }, command)
            }
            is ParsedCommand.Invite -> launchSlashCommandFlowSuspendable(command) {
                launchSlashCommandFlowSuspendable({ inviteSlashCommand(this, command) }, command)
            }
            is ParsedCommand.JoinRoom -> launchSlashCommandFlowSuspendable(command) { handleJoinToAnotherRoomSlashCommand(command) }
            is ParsedCommand.PartRoom -> launchSlashCommandFlowSuspendable(command) {
                launchSlashCommandFlowSuspendable({ handlePartSlashCommand(command) }, command)
            }
            is ParsedCommand.RemoveUser -> launchSlashCommandFlowSuspendable(command) {
                launchSlashCommandFlowSuspendable({ handleRemoveSlashCommand(command) }, command)
            }
            is ParsedCommand.UnbanUser -> launchSlashCommandFlowSuspendable(command) {
                launchSlashCommandFlowSuspendable({ handleUnbanSlashCommand(command) }, command)
            }
            is ParsedCommand.IgnoreUser -> launchSlashCommandFlowSuspendable(command) {
                launchSlashCommandFlowSuspendable({ ignoreSlashCommand(this, command) }, command)
            }
            is ParsedCommand.UnignoreUser -> launchSlashCommandFlowSuspendable(command) {
                launchSlashCommandFlowSuspendable({ handleUnignoreSlashCommand(command) }, command)
            }
            is ParsedCommand.Invite3Pid -> launchSlashCommandFlowSuspendable(command) {
                launchSlashCommandFlowSuspendable({ invite3PidSlashCommand(this, command) }, command)
            }
            is ParsedCommand.CreateSpace -> launchSlashCommandFlowSuspendable(command) { coroutineScope { createSpaceSlashCommand(this@CompletableViewModel, command) } }
            is ParsedCommand.AddToSpace -> launchSlashCommandFlowSuspendable(command) { coroutineScope { addToSpaceSlashCommand(this@CompletableViewModel, command) } }
            is ParsedCommand.JoinSpace -> launchSlashCommandFlowSuspendable(command) { coroutineScope { joinSpaceSlashCommand(this@CompletableViewModel, command) } }
            is ParsedCommand.LeaveRoom -> viewModelScope.launch { leaveRoomSlashCommand(this@CompletableViewModel, command) }
            is ParsedCommand.SendPlainText -> {
                // This path skips launchSlashCommandFlowSuspendable, so there is no loading event
                // and no error capture. The text is sent as an m.text body, and refreshTrigger
                // runs right after sendEvent returns.
                timelineProvider?.sendEvent("m.room.message", mapOf("msgtype" to "m.text", "body" to command.message.toString()))
                refreshTrigger()
            }
            is ParsedCommand.ErrorUnknownSlashCommand ->
                viewEvents.post(MessageComposerViewEvents.SlashCommandResultError(IllegalArgumentException(command.slashCommand)))
            // a wrong syntax, or a command whose SDK service is not in the tree yet (README, "Left out")
            else -> viewEvents.post(MessageComposerViewEvents.SlashCommandResultError(UnsupportedOperationException(text)))
        }
    }

    companion object {

        /**
         * Puts second before first, adding a separating space only when first is non-empty. For
         * example, first "hello" and second "/me" give "/me hello", while an empty first gives
         * just "/me".
         */
        private fun concatWithSpace(first: CharSequence, second: String) = buildString {
            append(second)
            if (first.isNotEmpty()) {
                append(" ")
                append(first)
            }
        }

        /**
         * Returns the current user's member content for this room, or null when room is null, no
         * matching state event exists, or its content is null.
         */
        private fun fetchMemberContent(model: CompletableViewModel):
                RoomMemberContent? {
                    val content = model.room
                        ?.getStateEvent(
                            "m.room.member",
                            QueryStringValue.Equals(model.session.myUserId)
                        )
                        ?.content
                        ?: return null

                    val adapter = JsonAdapters.moshi.adapter(RoomMemberContent::class.java)
                    // A parse failure is logged and turned into null, which makes both
                    // member-profile commands skip sending.
                    return try {
                        adapter.fromJsonValue(content)
                    } catch (e: Exception) {
                        Timber.e(e, "To model failed : $e")
                        null
                    }
                }
    }
}
