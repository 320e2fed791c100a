package com.fenlavel.features.room.conversation

import composer.SendMode
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import app.di3.FontProvider
import im.vector.app.features.command.ParsedCommand
import im.vector.app.features.home.room.detail.composer.MessageComposerViewEvents
import im.vector.app.features.home.room.detail.composer.rainbow.RainbowGenerator
import im.vector.app.features.reactions.data.EmojiDataSource
import im.vector.lib.core.utils.flow.rateLimit
import app.di2.JsonAdapters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber
import app.membership.IdentityRepository
import app.composer.draft.MessageFactory
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.events.model.Content
import org.gallarel.android.sdk.api.session.room.model.RoomAvatarContent
import org.gallarel.android.sdk.api.session.room.model.RoomMemberContent
import im.vector.app.core.resources.StringProvider
import roomstate.RoomStateAccessor
import org.gallarel.android.sdk.api.session.Session
import spaces.SpaceService
import summary.RoomMemberSummaryProvider

class CompletableViewModel(
    private val sendMode: Flow<SendMode>,
    private val emojiDataSource: EmojiDataSource,
    private val viewModelScope: CoroutineScope,
    private val room: RoomStateAccessor?,
    private val moderation: IdentityRepository?,
    private val timelineProvider: MessageFactory?,
    private val cryptoService: CryptoService,
    private val spaceService: SpaceService,
    private val rainbowGenerator: RainbowGenerator,
    private val stringProvider: StringProvider,
    private val session: Session,
    private val summaryProvider: RoomMemberSummaryProvider?,
    private val refreshTrigger: (() -> Unit)?,
    private val fontProvider: FontProvider
) {

    /**
     * One buffer slot lets tryEmit hand an event to a collector that has not yet taken the
     * previous one. If the slot is already full, tryEmit returns false and that event is dropped.
     */
    private val viewEvents =
        MutableSharedFlow<MessageComposerViewEvents>(extraBufferCapacity = 1)

    private val completablesState = MutableStateFlow<List<Any>>(emptyList())
    val completables = completablesState.asStateFlow()

    init {
        // sendMode changes are throttled by rateLimit, then mapped on Dispatchers.Default so the
        // work stays off the main thread. Each result replaces the whole list.
        sendMode.rateLimit(300)
            .observeTextFieldForCompletablesMap(this)
            .onEach { completablesState.value = it }
            .launchIn(viewModelScope + Dispatchers.Default)
    }

    private fun launchSlashCommandFlowSuspendable(
        command: ParsedCommand,
        flow: suspend () -> Unit
    ) {
        // The loading event is emitted before the launch, so it always precedes any effect of the
        // command.
        viewEvents.tryEmit(MessageComposerViewEvents.SlashCommandLoading)
        // The command runs in viewModelScope and is cancelled with it. Nothing here catches its
        // exceptions.
        viewModelScope.launch {
            flow()
        }
    }

    private fun handleBanSlashCommand(
        ban: ParsedCommand.BanUser
    ) {
        launchSlashCommandFlowSuspendable(ban) {
            // Does nothing when moderation is null, but the loading event has already been
            // emitted.
            moderation?.submitToken(ban.userId, ban.reason)
        }
    }

    private fun handleChangeAvatarForRoomSlashCommand(
        changeAvatar: ParsedCommand.ChangeAvatarForRoom
    ) {
        launchSlashCommandFlowSuspendable(changeAvatar) {
            // Starting from the current member content means only the avatar changes and the other
            // fields carry over. If there is no member event, or it fails to parse, nothing is
            // sent.
            val content = fetchMemberContent(this)
                ?.copy(avatarUrl = changeAvatar.url)
            if (content != null) {
                val event = JsonAdapters.moshi.adapter(RoomMemberContent::class.java)
                    .toJsonValue(content) as Content

                // Member state is keyed by the member's own user id.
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
            session.profileService.setDisplayName(session.myUserId, changeDisplayName.displayName)
        }
    }

    private fun handleChangeRoomAvatarSlashCommand(
        changeAvatar: ParsedCommand.ChangeRoomAvatar
    ) {
        launchSlashCommandFlowSuspendable(changeAvatar) {
            room?.let { stateAccessor ->
                val avatarContent = RoomAvatarContent(changeAvatar.url)
                val content = JsonAdapters.moshi.adapter(RoomAvatarContent::class.java)
                    .toJsonValue(avatarContent) as Content

                // The room avatar uses an empty state key, so there is one value per room.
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

    companion object {

        /**
         * second comes first in the output. For first "bob" and second "/ban" the result is "/ban
         * bob". An empty first gives just second, with no trailing space.
         */
        private fun concatWithSpace(first: CharSequence, second: String) = buildString {
            append(second)
            if (first.isNotEmpty()) {
                append(" ")
                append(first)
            }
        }

        private fun fetchMemberContent(model: CompletableViewModel):
                RoomMemberContent? {
                    // Returns null when the room is null or when the event or its content is
                    // absent.
                    val content = model.room
                        ?.getStateEvent(
                            "m.room.member",
                            QueryStringValue.c_2(model.session.myUserId)
                        )
                        ?.content
                        ?: return null

                    val adapter = JsonAdapters.moshi.adapter(RoomMemberContent::class.java)
                    // A parse failure is logged and becomes null, so callers skip sending instead
                    // of throwing.
                    return try {
                        adapter.fromJsonValue(content)
                    } catch (e: Exception) {
                        Timber.e(e, "To model failed : $e")
                        null
                    }
                }
    }
}
