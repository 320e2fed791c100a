package im.vector.app.features.home.room.detail

import app.composer.PanelState
import kotlinx.coroutines.flow.MutableStateFlow
import app.di3.FontProvider
import com.fenlavel.features.room.conversation.BeeperMessageComposerViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import im.vector.app.core.ui.views.NotificationAreaView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import org.gallarel.android.sdk.api.session.sync.SyncRequestState
import app.di3.SpaceStateHandler
import app.membership.roomMemberQueryParams
import config.BeeperConfiguration
import configuration.EventBusWrapper
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.analytics.DecryptionFailureTracker
import im.vector.app.features.call.conference.JitsiActiveConferenceHolder
import im.vector.app.features.call.conference.JitsiService
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.crypto.verification.SupportedVerificationMethodsProvider
import im.vector.app.features.home.room.detail.composer.rainbow.RainbowGenerator
import im.vector.app.features.home.room.detail.location.RedactLiveLocationShareEventUseCase
import im.vector.app.features.home.room.detail.sticker.StickerPickerActionHandler
import im.vector.app.features.home.room.detail.timeline.factory.TimelineFactory
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter
import im.vector.app.features.home.room.detail.timeline.render.EventTextRenderer
import im.vector.app.features.home.room.typing.TypingHelper
import im.vector.app.features.html.EventHtmlRenderer
import im.vector.app.features.html.PillsPostProcessor
import im.vector.app.features.html.SpanUtils
import im.vector.app.features.html.VectorHtmlCompressor
import im.vector.app.features.location.live.StopLiveLocationShareUseCase
import im.vector.app.features.location.live.tracking.LocationSharingServiceConnection
import im.vector.app.features.raw.wellknown.CryptoConfig
import im.vector.app.features.reactions.data.EmojiDataSource
import im.vector.app.features.settings.VectorDataStore
import im.vector.app.features.settings.VectorPreferences
import widgets.RoomWidget
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.timeline.Timeline
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.HiltMavericksViewModelFactory
import raw.RawService

/**
 * The timeline of a chat room: its events, calls, live locations and the room's state.
 */
class TimelineViewModel(
        initialState: RoomDetailViewState,
        private val vectorPreferences: VectorPreferences,
        private val vectorDataStore: VectorDataStore,
        private val stringProvider: StringProvider,
        private val session: Session,
        private val rawService: RawService,
        private val supportedVerificationMethodsProvider: SupportedVerificationMethodsProvider,
        private val stickerPickerActionHandler: StickerPickerActionHandler,
        private val typingHelper: TypingHelper,
        private val callManager: WebRtcCallManager,
        private val chatEffectManager: ChatEffectManager,
        private val jitsiService: JitsiService,
        private val analyticsTracker: AnalyticsTracker,
        private val activeConferenceHolder: JitsiActiveConferenceHolder,
        private val decryptionFailureTracker: DecryptionFailureTracker,
        private val emojiDataSource: EmojiDataSource,
        private val rainbowGenerator: RainbowGenerator,
        private val emojiCompatFontProvider: FontProvider,
        private val locationSharingServiceConnection: LocationSharingServiceConnection,
        private val stopLiveLocationShareUseCase: StopLiveLocationShareUseCase,
        private val redactLiveLocationShareEventUseCase: RedactLiveLocationShareEventUseCase,
        private val cryptoConfig: CryptoConfig,
        private val buildMeta: BuildMeta,
        private val timelineFactory: TimelineFactory,
        private val sendStatusConfiguration: EventBusWrapper,
        private val spaceStateHandler: SpaceStateHandler,
        private val displayableEventFormatter: DisplayableEventFormatter,
        private val pillsPostProcessorFactory: PillsPostProcessor.Factory,
        private val textRendererFactory: EventTextRenderer.Factory,
        private val htmlCompressor: VectorHtmlCompressor,
        private val htmlRenderer: EventHtmlRenderer,
        private val spanUtils: SpanUtils,
        private val beeperConfiguration: BeeperConfiguration
) : VectorViewModel<RoomDetailViewState, RoomDetailAction, RoomDetailViewEvents>(initialState) {

    private val roomId = initialState.roomId

    // Opening the room puts it first in the breadcrumbs (the drawer's rooms viewed lately).
    init { session.roomService().onRoomDisplayed(roomId) }

    /** The room's timeline at its live end, started; null when the session does not know the room. */
    val timeline: Timeline? = session.getRoom(initialState.roomId)?.let { timelineFactory.createTimeline(it, null) }?.apply { start(null) }

    private val room = session.getRoom(initialState.roomId)

    /** The time of the newest event shown when the room was last marked read. */
    private var readUpTo = 0L

    /** Confetti over the room screen while [KonfettiState.Started]; it ends in [KonfettiEndedListener]. */
    val viewKonfettiState: MutableStateFlow<KonfettiState> = MutableStateFlow(KonfettiState.Idle)

    // A change of the timeline may bring others' events newer than the newest shown.
    init {
        timeline?.addListener(object : Timeline.Listener {
            override fun onTimelineUpdated(snapshot: List<TimelineEvent>) = updateUnreadState(snapshot)
        })
    }

    /** How many of others' events in [events] are newer than the newest the screen has shown (none before it shows one). */
    private fun updateUnreadState(events: List<TimelineEvent>) = setState {
        val count = events.count { it.root.senderId != session.myUserId && (it.root.originServerTs ?: 0L) > readUpTo }
        copy(unreadState = if (readUpTo > 0 && count > 0) UnreadState.HasUnread(count) else UnreadState.HasNoUnread)
    }

    /** The composer's bottom panel (hidden, the attachment menu or the media picker) and the permissions its picker shows. */
    val bottomPanelFlow: MutableStateFlow<PanelState> = MutableStateFlow(PanelState.Hidden(false))
    val cameraPermission: MutableStateFlow<Permission<PermissionType.CameraPermission>> = MutableStateFlow(Permission.Loading())
    val storagePermission: MutableStateFlow<Permission<PermissionType.StoragePermission>> = MutableStateFlow(Permission.Loading())

    /** Whether the user is only invited to the room: the screen offers to accept or decline in place of the composer. */
    val isInvite = MutableStateFlow(room?.roomSummary()?.membership == Membership.INVITE)

    /** The notice in place of the composer: the room's messages that failed to send, to send again or delete. */
    val notificationAreaState = MutableStateFlow<NotificationAreaView.State>(NotificationAreaView.State.Default)

    // The session's sync, for the screen's sync line.
    init {
        session.syncService().getSyncStateFlow().setOnEach { copy(syncState = it) }
        session.syncService().getSyncRequestStateFlow().filterIsInstance<SyncRequestState.IncrementalSyncRequestState>()
                .setOnEach { copy(incrementalSyncRequestState = it) }
    }

    init {
        room?.sendService()?.getFailedEventsCountFlow()?.onEach {
            notificationAreaState.value = if (it > 0) NotificationAreaView.State.UnsentEvents else NotificationAreaView.State.Default
        }?.launchIn(viewModelScope)
    }

    private val composer = lazy {
        BeeperMessageComposerViewModel(eventFinder = room?.timelineService(), messageFactory = room?.sendService(),
                messageEditor = room?.relationService(), draftStore = room?.draftService(), actionSource = room?.draftService(),
                beeperConfiguration = beeperConfiguration, roomStateAccessor = room?.stateService(), accountDataRetriever = room?.membershipService(),
                emojiDataSource = emojiDataSource, stringProvider = stringProvider, spaceService = session.spaceService(),
                cryptoService = session.cryptoService(), session = session, rainbowGenerator = rainbowGenerator, room = room,
                emojiCompatFontProvider = emojiCompatFontProvider)
    }

    /** The room's composer: its text and draft, its completions and slash commands, and what a send makes of them. */
    val beeperMessageComposerViewModel by composer

    /** Whether the toolbar's menu item [id] (a call, the widgets) shows: not while the user is only invited. */
    fun isMenuItemVisible(id: Int) = !isInvite.value

    /** Whether the room's widget [widgetId] is a Jitsi conference. */
    fun isJitsiWidget(widgetId: String) = jitsiService.getJitsiWidgetData(roomId, widgetId) != null

    /** The room's widgets, from its current widget state events. */
    fun roomWidgets(): List<RoomWidget> = session.getRoom(roomId)?.stateService()?.getStateEvents(RoomWidget.STATE_EVENT_TYPES)
            .orEmpty().mapNotNull { RoomWidget.fromEvent(roomId, it) }

    override fun onCleared() {
        timeline?.dispose()
        if (composer.isInitialized()) composer.value.viewModelScope.cancel()
        super.onCleared()
    }

    interface Factory : MavericksAssistedViewModelFactory<TimelineViewModel, RoomDetailViewState> {
        override fun create(initialState: RoomDetailViewState): TimelineViewModel
    }

    companion object : MavericksViewModelFactory<TimelineViewModel, RoomDetailViewState> by HiltMavericksViewModelFactory(TimelineViewModel::class.java)

    override fun handle(action: RoomDetailAction) {
        if (action is RoomDetailAction.StartCall) session.getRoom(roomId)?.membershipService()
                ?.getRoomMembers(roomMemberQueryParams { excludeSelf = true; memberships = listOf(Membership.JOIN) })?.firstOrNull()
                ?.let { callManager.startOutgoingCall(roomId, it.userId, action.isVideo) }
        // An event newer than any shown before: the room is read up to its newest (a read receipt and the read marker on the server).
        if (action is RoomDetailAction.TimelineEventTurnsVisible && (action.event.root.originServerTs ?: 0L) > readUpTo) {
            readUpTo = action.event.root.originServerTs ?: 0L
            timeline?.let { updateUnreadState(it.getSnapshot()) }
            viewModelScope.launch { runCatching { room?.readService()?.markAsRead() } }
        }
        if (action is RoomDetailAction.ResendAll) room?.sendService()?.resendAllFailedMessages()
        if (action is RoomDetailAction.RemoveAllFailedMessages) room?.sendService()?.cancelAllFailedMessages()
        // A linked event: older pages load until it is in the timeline, which the screen then shows.
        if (action is RoomDetailAction.NavigateToEvent) viewModelScope.launch(Dispatchers.IO) {
            val timeline = timeline ?: return@launch
            var events = timeline.getSnapshot()
            while (events.none { it.eventId == action.eventId } && timeline.hasMoreToLoad(Timeline.Direction.BACKWARDS)) {
                events = timeline.awaitPaginate(Timeline.Direction.BACKWARDS, NAVIGATION_PAGE_SIZE)
            }
            _viewEvents.post(RoomDetailViewEvents.NavigateToEvent(action.eventId, action.highlight))
        }
        if (action is RoomDetailAction.AddJitsiWidget) viewModelScope.launch {
            _viewEvents.post(RoomDetailViewEvents.JoinJitsiConference(jitsiService.createJitsiWidget(roomId, action.withVideo)))
        }
    }
}

private const val NAVIGATION_PAGE_SIZE = 30
