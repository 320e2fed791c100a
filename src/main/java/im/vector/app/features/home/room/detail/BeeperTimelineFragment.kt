package im.vector.app.features.home.room.detail

import im.vector.app.features.location.LocationData
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import app.composer.PanelState
import app.composer.ComposerMode
import com.fenlavel.features.room.conversation.MessageComposerBottomPanel
import com.fenlavel.features.room.conversation.SaveTextDraftHandler
import im.vector.app.core.utils.KeyboardStateUtils
import im.vector.app.features.attachments.AttachmentsHelper
import org.gallarel.android.sdk.api.session.room.model.message.ImageContent
import im.vector.app.features.attachments.isPreviewable
import im.vector.app.features.attachments.preview.AttachmentsPreviewActivity
import app.chat.ui.ComposerMedia
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import androidx.activity.result.contract.ActivityResultContracts
import im.vector.app.features.reactions.EmojiReactionPickerActivity
import android.os.Bundle
import android.content.Intent
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import im.vector.app.features.command.ParsedCommand
import kotlinx.coroutines.launch
import im.vector.app.core.utils.copyToClipboard
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import app.composer.TimelineAction
import com.fenlavel.ui.compose.components.CompletableItemsLazyContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.fenlavel.ui.compose.components.MessageComposer
import coil.ImageLoader
import app.time.Clock
import config.BeeperConfiguration
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.GalleryMediaProvider
import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.attachments.AttachmentTypeSelectorView
import im.vector.app.features.attachments.ShareIntentHandler
import im.vector.app.features.call.conference.VectorJitsiActivity
import im.vector.app.features.call.conference.ConferenceEvent
import timber.log.Timber
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.composer.MessageComposerViewModel
import im.vector.app.features.home.room.detail.composer.MessageComposerAction
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageRecorderView
import com.airbnb.mvrx.withState
import im.vector.app.features.home.room.detail.readreceipts.DisplayReadReceiptsBottomSheet
import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import im.vector.app.features.home.room.detail.timeline.action.EventSharedAction
import im.vector.app.features.home.room.detail.timeline.action.MessageActionsBottomSheet
import im.vector.app.features.home.room.detail.timeline.action.MessageSharedActionViewModel
import im.vector.app.features.home.room.detail.timeline.item.MessageInformationData
import im.vector.app.features.home.room.detail.timeline.item.ReadReceiptData
import androidx.lifecycle.lifecycleScope
import im.vector.app.features.sync.widget.SyncStateView
import kotlinx.coroutines.launch
import com.google.android.material.snackbar.Snackbar
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileArgs
import im.vector.app.features.home.room.detail.onUrlClicked as openUrl
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.media.ImageContentRenderer
import im.vector.app.features.media.VectorAttachmentViewerActivity
import im.vector.app.features.notifications.v2.BeeperNotifier
import im.vector.app.features.permalink.PermalinkHandler
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.Session
import androidx.compose.ui.res.stringResource
import app.chat.ui.RoomToolbarMenuItem
import com.fenlavel.bridge.Bridge
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.components.RoomToolbar
import im.vector.app.features.home.room.detail.widget.RoomWidgetsBottomSheet
import com.fenlavel.ui.compose.screen.conversation.RoomToolbarState
import im.vector.app.core.ui.views.NotificationAreaView
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.Text
import kotlinx.coroutines.launch
import android.net.Uri
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.core.view.isVisible
import com.fenlavel.ui.compose.components.JumpToBottomButton
import com.fenlavel.ui.compose.screen.conversation.JumpToBottomState
import im.vector.app.features.home.room.detail.composer.MessageComposerViewEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlin.reflect.KProperty1
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.chat.ui.SendModeUIInfo
import com.fenlavel.ui.compose.components.MessageComposerTopPanelLambda6
import im.vector.app.features.call.VectorCallActivity

/**
 * The timeline and composer of a chat room, drawn with Compose: what is typed goes to [beeperMessageComposerViewModel],
 * which sends it to the room. A long press on a message opens its actions sheet, whose choice comes back through
 * [MessageSharedActionViewModel].
 */
class BeeperTimelineFragment : Hilt_BeeperTimelineFragment<ViewBinding>(), TimelineEventController.Callback, AttachmentsHelper.Callback {

    lateinit var session: Session
    lateinit var avatarRenderer: AvatarRenderer
    lateinit var timelineEventController: TimelineEventController
    lateinit var permalinkHandler: PermalinkHandler
    lateinit var vectorPreferences: VectorPreferences
    lateinit var colorProvider: ColorProvider
    lateinit var userPreferencesProvider: UserPreferences
    lateinit var beeperNotifier: BeeperNotifier
    lateinit var imageContentRenderer: ImageContentRenderer
    lateinit var roomDetailPendingActionStore: RoomDetailPendingActionStore
    lateinit var callManager: WebRtcCallManager
    lateinit var audioMessagePlaybackTracker: AudioMessagePlaybackTracker
    lateinit var shareIntentHandler: ShareIntentHandler
    lateinit var clock: Clock
    lateinit var buildMeta: BuildMeta
    lateinit var galleryMediaProvider: GalleryMediaProvider
    lateinit var beeperConfiguration: BeeperConfiguration

    val timelineArgs: TimelineArgs by args()

    val messageComposerViewModel: MessageComposerViewModel by fragmentViewModel()

    val timelineViewModel: TimelineViewModel by fragmentViewModel()

    /** The room's composer: what is typed (kept as the room's draft) and what a send makes of it. */
    val beeperMessageComposerViewModel get() = timelineViewModel.beeperMessageComposerViewModel

    /** The completions of what is typed in the composer (members, rooms, commands, emoji) and its slash commands. */
    val completableViewModel get() = beeperMessageComposerViewModel.completableViewModel

    val imageLoader: ImageLoader by lazy { ImageLoader(requireContext()) }
    val glideRequests: RequestManager by lazy { Glide.with(this) }

    lateinit var attachmentsHelper: AttachmentsHelper
    lateinit var syncStateView: SyncStateView
    /** Shown instead of the composer while a voice message records; ends the recording (sent or deleted). */
    lateinit var voiceMessageRecorderView: VoiceMessageRecorderView
    lateinit var keyboardStateUtils: KeyboardStateUtils

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { refreshPermissions() }

    /**
     * The attachment type chosen on the composer's panel: a location opens the location sharing screen for the room,
     * the others their picker, whose choice [onContentAttachmentsReady] sends.
     */
    fun onTypeSelected(type: AttachmentTypeSelectorView.Type) {
        when (type) {
            AttachmentTypeSelectorView.Type.CAMERA -> attachmentsHelper.openCamera(requireContext())
            AttachmentTypeSelectorView.Type.GALLERY -> attachmentsHelper.selectGallery()
            AttachmentTypeSelectorView.Type.FILE -> attachmentsHelper.selectFile()
            AttachmentTypeSelectorView.Type.CONTACT -> attachmentsHelper.selectContact()
            AttachmentTypeSelectorView.Type.LOCATION -> navigator.openLocationSharing(requireContext(), timelineArgs.roomId)
        }
    }

    /** A picked image or video goes to the composer, to be sent through the attachment preview; another file is sent. */
    override fun onContentAttachmentsReady(attachments: List<ContentAttachmentData>) {
        val room = session.getRoom(timelineArgs.roomId) ?: return
        val (media, files) = attachments.partition { it.isPreviewable }
        media.forEach { beeperMessageComposerViewModel.setAction(TimelineAction.AppendOrUpdateMediaAction(ComposerMedia(it, true))) }
        files.forEach { room.sendService().sendMedia(it, false, emptySet()) }
    }

    /** The media that the attachment preview sends go to the room and leave the composer. */
    val contentAttachmentActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data?.takeIf { result.resultCode == Activity.RESULT_OK } ?: return@registerForActivityResult
        val sent = AttachmentsPreviewActivity.getOutput(data)
        sent.forEach { session.getRoom(timelineArgs.roomId)?.sendService()?.sendMedia(it, AttachmentsPreviewActivity.getCompressMedia(data), emptySet()) }
        withState(beeperMessageComposerViewModel) { (it as? ComposerMode.Media)?.images.orEmpty() }.filter { media -> sent.any { it.queryUri == media.attachmentData.queryUri } }
                .forEach { beeperMessageComposerViewModel.setAction(TimelineAction.RemoveMediaAction(it)) }
    }

    fun askForPermission(type: PermissionType) = permissionLauncher.launch(type.permissionName)

    private fun refreshPermissions() {
        timelineViewModel.cameraPermission.value = permissionOf(PermissionType.CameraPermission)
        timelineViewModel.storagePermission.value = permissionOf(PermissionType.StoragePermission)
        galleryMediaProvider.refreshUserMedia()
    }

    private fun <T : PermissionType> permissionOf(type: T): Permission<T> =
            if (ContextCompat.checkSelfPermission(requireContext(), type.permissionName) == PackageManager.PERMISSION_GRANTED) {
                Permission.Allowed()
            } else {
                Permission.Denied(!shouldShowRequestPermissionRationale(type.permissionName))
            }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val composeView = ComposeView(inflater.context)
        return ViewBinding { composeView }
    }

    private lateinit var messageSharedActionViewModel: MessageSharedActionViewModel

    /** The notice in place of the composer while the room has messages that failed to send: Resend all, Delete all (asked first). */
    lateinit var notificationAreaView: NotificationAreaView

    private val startCallActionsHandler = StartCallActionsHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachmentsHelper = AttachmentsHelper(requireContext(), this, buildMeta).register()
    }

    /** The emoji picked in the reaction picker goes to the room as a reaction to the event it was picked for. */
    private val reactionActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data?.takeIf { result.resultCode == Activity.RESULT_OK } ?: return@registerForActivityResult
        session.getRoom(timelineArgs.roomId)?.relationService()?.sendReaction(
                data.getStringExtra(EmojiReactionPickerActivity.EXTRA_EVENT_ID)!!, data.getStringExtra(EmojiReactionPickerActivity.EXTRA_REACTION_RESULT)!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageSharedActionViewModel = activityViewModelProvider[MessageSharedActionViewModel::class.java]
        messageSharedActionViewModel.stream().onEach(::handleActions).launchIn(viewLifecycleOwner.lifecycleScope)
        timelineViewModel.observeViewEvents { event ->
            when (event) {
                is RoomDetailViewEvents.JoinJitsiConference -> joinJitsiConference(event.widgetId)
                is RoomDetailViewEvents.NavigateToEvent -> {
                    scrollTarget = event.eventId
                    initialForceScroll = false
                    timelineEventController.highlightedEventId = event.eventId.takeIf { event.highlight }
                }
            }
        }
        // A link's event: the room opens at it.
        if (savedInstanceState == null) timelineArgs.eventId?.let { timelineViewModel.handle(RoomDetailAction.NavigateToEvent(it, true)) }
        keyboardStateUtils = KeyboardStateUtils(requireActivity())
        // The sync line under the toolbar: tells when the session's sync fails.
        syncStateView = SyncStateView(view.context)
        timelineViewModel.onEach { state ->
            syncStateView.render(SyncStateGetter(state), IncrementalSyncRequestStateGetter(state), state.pushCounter, vectorPreferences.developerShowDebugInfo(), null)
        }
        // The room's id under the toolbar, with the developer's debug info on.
        beeperRoomDebugView = TextView(view.context).apply { text = timelineArgs.roomId; isVisible = vectorPreferences.developerShowDebugInfo() }
        timelineRecyclerView = createTimelineView(view.context)
        // A slash command that failed tells why.
        beeperMessageComposerViewModel.viewEventsFlow.filterIsInstance<MessageComposerViewEvents.SlashCommandResultError>()
                .map { it.throwable.localizedMessage ?: it.throwable.toString() }.onEach(BeeperTimelineFragmentOnViewCreated4(this))
                .launchIn(viewLifecycleOwner.lifecycleScope)
        // Others' messages newer than the newest shown: the jump to bottom shows.
        @Suppress("UNCHECKED_CAST")
        timelineViewModel.onEach(BeeperTimelineFragmentOnViewCreated8 as KProperty1<RoomDetailViewState, UnreadState>) { unread ->
            jumpToBottomState.value = (unread as? UnreadState.HasUnread)?.let { JumpToBottomState.Visible(it.count) } ?: JumpToBottomState.Hidden
        }
        notificationAreaView = NotificationAreaView(requireContext()).apply {
            onResendClicked = { ResendAllAction(this@BeeperTimelineFragment)() }
            onDeleteClicked = { RemoveFailedMessagesDialog(this@BeeperTimelineFragment)() }
        }
        refreshPermissions()
        voiceMessageRecorderView = VoiceMessageRecorderView(view.context)
        voiceMessageRecorderView.callback = VoiceMessageRecorderView.Callback { messageComposerViewModel.handle(MessageComposerAction.EndRecordingVoiceMessage(it)) }
        (view as ComposeView).setContent {
            val completableItems = completableViewModel.completables.collectAsState()
            val composerState by messageComposerViewModel.stateFlow.collectAsState(withState(messageComposerViewModel) { it })
            val composerMode = beeperMessageComposerViewModel.stateFlow.collectAsState(withState(beeperMessageComposerViewModel) { it }).value
            val media = (composerMode as? ComposerMode.Media)?.images.orEmpty()
            // the message a reply or an edit is about, kept while its panel closes
            val related = remember { mutableStateOf<SendModeUIInfo?>(null) }
            (composerMode as? ComposerMode.EventComposerMode)?.let { related.value = sendModeInfo(it) }
            val bottomPanelState by timelineViewModel.bottomPanelFlow.collectAsState()
            val notificationArea by timelineViewModel.notificationAreaState.collectAsState()
            val isInvite by timelineViewModel.isInvite.collectAsState()
            val canCompose = (notificationArea is NotificationAreaView.State.Default || notificationArea is NotificationAreaView.State.Hidden) && !isInvite
            Column(Modifier.fillMaxSize()) {
                val summary = session.getRoom(timelineArgs.roomId)?.roomSummary()
                RoomToolbar(
                        roomToolbarState = summary?.displayName?.let { name ->
                            RoomToolbarState.Image(summary.avatarUrl?.let(ResolvedUrlProvider(this@BeeperTimelineFragment)::invoke), name.take(1), name,
                                    Bridge.fromName(summary.bridgeInfo?.bridgeName))
                        } ?: RoomToolbarState.Empty,
                        menuItems = listOf(RoomToolbarMenuItem(0, stringResource(R.string.room_toolbar_voice_call), R.drawable.ic_phone),
                                RoomToolbarMenuItem(1, stringResource(R.string.room_toolbar_video_call), R.drawable.ic_video_call),
                                RoomToolbarMenuItem(2, stringResource(R.string.room_widgets), R.drawable.ic_widget)),
                        onBack = BeeperTimelineFragmentSetupComposer11215(this@BeeperTimelineFragment),
                        onMenuItemSelected = BeeperTimelineFragmentSetupComposer11216(this@BeeperTimelineFragment),
                )
                if (beeperRoomDebugView.isVisible) AndroidView(factory = BeeperTimelineFragmentSetupComposer11211(this@BeeperTimelineFragment))
                if (ongoingCall.collectAsState().value) Text(stringResource(R.string.call_tap_to_return), Modifier.fillMaxWidth()
                        .clickable(onClick = BeeperTimelineFragmentOnViewCreated5(this@BeeperTimelineFragment)).padding(12.dp))
                AndroidView(factory = BeeperTimelineFragmentSetupComposer11212(this@BeeperTimelineFragment), modifier = Modifier.fillMaxWidth())
                Box(Modifier.fillMaxWidth().weight(1f)) {
                    AndroidView(factory = BeeperTimelineFragmentSetupComposer1121711111(this@BeeperTimelineFragment), modifier = Modifier.fillMaxSize())
                    val jumpDescription = stringResource(R.string.jump_to_bottom)
                    Box(Modifier.align(Alignment.BottomEnd).semantics { contentDescription = jumpDescription }) {
                        JumpToBottomButton(jumpToBottomState.collectAsState().value, BeeperTimelineFragmentSetupComposer112171111131(this@BeeperTimelineFragment))
                    }
                }
                LazyColumn(Modifier.fillMaxWidth().heightIn(max = 240.dp),
                        content = CompletableItemsLazyContent(completableItems, CompletableInsertHandler(this@BeeperTimelineFragment)::invoke, 0, view.context))
                if (isInvite) Row {
                    Button(onClick = AcceptInviteAction(this@BeeperTimelineFragment)) { Text(stringResource(R.string.action_accept)) }
                    Button(onClick = RejectInviteAction(this@BeeperTimelineFragment)) { Text(stringResource(R.string.reject_invite)) }
                }
                if (!canCompose) AndroidView(factory = NotificationAreaProvider(this@BeeperTimelineFragment)::invoke,
                        modifier = Modifier.fillMaxWidth(), update = { it.render(notificationArea) })
                AnimatedVisibility(canCompose && composerMode is ComposerMode.EventComposerMode) {
                    MessageComposerTopPanelLambda6(related, view.context, ComposerModeHandler(this@BeeperTimelineFragment)::invoke, composerMode).Content(this)
                }
                if (canCompose && VoiceMessageIdleCheck1(composerState)) MessageComposer(
                        text = beeperMessageComposerViewModel.textUpdatesFlow,
                        itemToAdd = beeperMessageComposerViewModel.completablesFlow,
                        media = media,
                        frameOnly = false,
                        showVoiceIcon = media.isEmpty(),
                        showEmojiIcon = false,
                        sendMessageWithEnter = vectorPreferences.sendMessageWithEnter(),
                        isAddSelected = bottomPanelState is PanelState.Collapsed,
                        isMediaPickerSelected = bottomPanelState is PanelState.Expanded,
                        onAddClicked = { HideKeyboardAndCollapseAction(this@BeeperTimelineFragment)() },
                        onMediaPickerClicked = { HideKeyboardAndToggleAction(this@BeeperTimelineFragment)() },
                        onKeyboardSend = BeeperTimelineFragmentSetupComposer1121711117(this@BeeperTimelineFragment),
                        onTextChanged = BeeperTimelineFragmentSetupComposer1121711111X(this@BeeperTimelineFragment),
                        onMediaClicked = BeeperTimelineFragmentSetupComposer1121711112X(this@BeeperTimelineFragment),
                        onMediaRemoved = BeeperTimelineFragmentSetupComposer1121711113(this@BeeperTimelineFragment),
                        onMediaReceivedFromClipboard = BeeperTimelineFragmentSetupComposer1121711114(this@BeeperTimelineFragment),
                        onFocusChanged = BeeperTimelineFragmentSetupComposer1121711115(this@BeeperTimelineFragment),
                        onTextFieldClicked = {},
                        onSendClicked = BeeperTimelineFragmentSetupComposer1121711110(this@BeeperTimelineFragment),
                        onEmojiButtonClicked = {},
                        imageLoader = imageLoader,
                        glideRequests = glideRequests,
                        avatarRenderer = avatarRenderer,
                        onVoiceClicked = ::recordVoiceMessage,
                )
                AndroidView(factory = VoiceRecorderViewProvider(this@BeeperTimelineFragment)::invoke, modifier = Modifier.fillMaxWidth(),
                        update = { it.render(composerState.voiceRecordingUiState) })
                if (canCompose) MessageComposerBottomPanel(
                        state = bottomPanelState,
                        isKeyboardShown = keyboardStateUtils.isKeyboardVisible,
                        canShareLocation = true,
                        cameraPermission = timelineViewModel.cameraPermission.collectAsState().value,
                        storagePermission = timelineViewModel.storagePermission.collectAsState().value,
                        userMedia = galleryMediaProvider.userMediaFlow.collectAsState().value,
                        imageLoader = imageLoader,
                        onMediaItemClicked = AppendLocalMediaHandler(this@BeeperTimelineFragment)::invoke,
                        onCameraPreviewClicked = { CameraTypeSelectedAction(this@BeeperTimelineFragment)() },
                        onOpenGalleryClicked = SelectGalleryAction(this@BeeperTimelineFragment),
                        onAskCameraPermissionClicked = RequestCameraPermissionAction(this@BeeperTimelineFragment),
                        onAskStoragePermissionClicked = RequestStoragePermissionAction(this@BeeperTimelineFragment),
                        onAddFileClicked = SelectFileAction(this@BeeperTimelineFragment),
                        onAddLocationClicked = SelectLocationAction(this@BeeperTimelineFragment),
                        onAddContactClicked = SelectContactAction(this@BeeperTimelineFragment),
                        onImageSaved = { CameraImageResultHandler(this@BeeperTimelineFragment)(it) },
                )
            }
        }
    }

    /** The composer's voice button records a voice message, once the microphone may be used. */
    fun recordVoiceMessage() =
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                messageComposerViewModel.handle(MessageComposerAction.StartRecordingVoiceMessage)
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }

    /** Whether a call in this room goes on: a bar over the timeline goes back to it. */
    val ongoingCall = MutableStateFlow(false)

    override fun onResume() {
        super.onResume()
        ongoingCall.value = callManager.currentCall?.signalingRoomId == timelineArgs.roomId
    }

    /** Back to the call going on in this room, on its screen (the bar goes once the call has ended). */
    fun onTapToReturnToCall() {
        val call = callManager.currentCall?.takeIf { it.signalingRoomId == timelineArgs.roomId }
        ongoingCall.value = call != null
        call?.let { startActivity(VectorCallActivity.newIntent(requireContext(), it, null)) }
    }

    /** What the panel over the composer shows of the message that a reply or an edit is about. */
    private fun sendModeInfo(mode: ComposerMode.EventComposerMode): SendModeUIInfo {
        val event = mode.timelineEvent.root
        val sender = session.getRoom(timelineArgs.roomId)?.membershipService()?.getRoomMember(event.senderId.orEmpty())
        val name = sender?.displayName ?: event.senderId.orEmpty()
        return SendModeUIInfo(R.drawable.vector_notification_quick_reply, getString(if (mode is ComposerMode.Edit) R.string.edit else R.string.reply),
                name, name.take(1), sender?.avatarUrl?.let(::resolvedUrl), event.content?.get("body")?.toString().orEmpty())
    }

    /** What the composer holds stays as the room's draft when the room is left (read now, not in the view model's queue that leaving drops; saved in the app's scope, which outlives the room). */
    override fun onPause() {
        super.onPause()
        withState(beeperMessageComposerViewModel, SaveTextDraftHandler(ProcessLifecycleOwner.get().lifecycleScope, beeperMessageComposerViewModel))
    }

    /** The room's timeline, a list from the bottom whose rows [timelineEventController] makes from the room's events. */
    fun createTimelineView(context: Context): RecyclerView {
        timelineEventController.callback = this
        timelineEventController.setTimeline(timelineViewModel.timeline)
        return EpoxyRecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            setController(timelineEventController)
            timelineEventController.addModelBuildListener {
                scrollTarget?.let(timelineEventController::positionOf)?.takeIf { it >= 0 }?.let { scrollToPosition(it); scrollTarget = null }
                        ?: if (initialForceScroll && (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() <= 0) scrollToPosition(0) else Unit
            }
        }
    }

    /** The event whose row the list scrolls to once it is built (a link's). */
    private var scrollTarget: String? = null

    /** The view that `SetupComposerContent` lays over the composer for most networks; no file tells what it shows: it is empty. */
    fun createReplyView(context: Context): View = View(context)

    /** The room's timeline list ([createTimelineView]), made with the fragment's view. */
    lateinit var timelineRecyclerView: RecyclerView

    /** The room's id, shown under the toolbar while the developer's debug info is on. */
    lateinit var beeperRoomDebugView: TextView

    /** The jump to the newest messages, shown while others' messages newer than the newest shown are in the timeline. */
    val jumpToBottomState = MutableStateFlow<JumpToBottomState>(JumpToBottomState.Hidden)

    /** The list goes to its newest row (whose showing marks the room read, which hides the jump). */
    fun jumpToBottomOnClick() = timelineRecyclerView.scrollToPosition(0)

    /** Until the composer first takes the focus, the list shown at its newest row keeps to it as the rows build. */
    private var initialForceScroll = true

    /** Ends (or starts again) keeping the list at its newest row as it builds; [scrollNow] goes there at once. */
    fun setInitialForceScrollEnabled(enabled: Boolean, scrollNow: Boolean) {
        initialForceScroll = enabled
        if (scrollNow) timelineRecyclerView.scrollToPosition(0)
    }

    /** A toolbar menu item: 0 a voice call, 1 a video call, 2 the room's widgets. */
    fun handleMenuItemSelected(id: Int) {
        if (id == 2) RoomWidgetsBottomSheet().show(childFragmentManager, "ROOM_WIDGETS")
        else startCallActionsHandler.handleCallRequest(isVideoCall = id == 1)
    }

    /** An image pasted into the composer joins its media, as a picked one; whether it could be read. */
    fun sendUri(uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri).setType(requireContext().contentResolver.getType(uri))
        return shareIntentHandler.handleIncomingShareIntent(intent, BeeperTimelineFragmentSendUriIsHandled1(this), onPlainText = { false })
    }

    /** The address to load the image [url] (an mxc:// one, from the server's media) from. */
    fun resolvedUrl(url: String): String = session.contentUrlResolver().resolveFullSize(url) ?: url

    /** A failed slash command's error. */
    fun showDialogWithMessage(message: String) {
        AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * Sends what the composer holds (Markdown as a formatted body): a new message, or the reply or edit a message's
     * actions started; a new message that starts with "/" is a slash command, run by [completableViewModel].
     */
    fun sendTextMessage() {
        withState(timelineViewModel, BeeperTimelineFragmentSendTextMessage2)
        beeperMessageComposerViewModel.sendMessage(true)
    }

    override fun onEventLongClicked(informationData: MessageInformationData, messageContent: Any?, view: View): Boolean {
        MessageActionsBottomSheet.newInstance(timelineArgs.roomId, informationData).show(parentFragmentManager, "MESSAGE_CONTEXTUAL_ACTIONS")
        return true
    }

    /** Accepts the invite to the room: joins it, and the session's sync then brings its messages. */
    fun onAcceptInvite() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                session.roomService().joinRoom(timelineArgs.roomId)
                timelineViewModel.isInvite.value = false
            } catch (failure: Throwable) {
                showFailure(failure)
            }
        }
    }

    /** Declines the invite to the room: leaves it, then closes the room screen. */
    fun onRejectInvite() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                session.roomService().leaveRoom(timelineArgs.roomId)
                requireActivity().finish()
            } catch (failure: Throwable) {
                showFailure(failure)
            }
        }
    }

    override fun onEventVisible(event: TimelineEvent) = timelineViewModel.handle(RoomDetailAction.TimelineEventTurnsVisible(event))

    /** A link tapped in a message: a permalink opens what it points at (here, an event of this room), another link is copied. */
    override fun onUrlClicked(url: String, title: String): Boolean {
        viewLifecycleOwner.lifecycleScope.launch { openUrl(url, title) }
        return true
    }

    /** A link's preview tapped: as the link itself. */
    override fun onPreviewUrlClicked(url: String) {
        onUrlClicked(url, url)
    }

    /** The thread this timeline shows: none, the room screen shows the room's main timeline. */
    val rootThreadEventId: String? = null

    fun isThreadTimeLine() = rootThreadEventId != null

    fun showSnackWithMessage(message: String) = Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()

    /** The profile of the member [userId] of this room (a link to a user tapped in a message). */
    fun openRoomMemberProfile(userId: String) =
            startActivity(RoomMemberProfileActivity.newIntent(requireContext(), RoomMemberProfileArgs(userId, timelineArgs.roomId)))

    override fun onReadReceiptsClicked(readReceipts: List<ReadReceiptData>) {
        DisplayReadReceiptsBottomSheet.show(parentFragmentManager, readReceipts)
    }

    /** A tap on a reaction pill adds that reaction, or takes back the user's own. */
    override fun onClickOnReactionPill(informationData: MessageInformationData, reaction: String, on: Boolean) {
        val room = session.getRoom(timelineArgs.roomId) ?: return
        if (on) room.relationService().sendReaction(informationData.eventId, reaction) else undoReaction(room, informationData.eventId, reaction)
    }

    /** The add button under a message opens the reaction picker, as the message sheet's "Add Reaction" does. */
    override fun onAddMoreReactionClicked(eventId: String) = handleActions(EventSharedAction.AddReaction(eventId))

    /** Redacts the user's own `m.reaction` [reaction] to [eventId]. */
    private fun undoReaction(room: Room, eventId: String, reaction: String) {
        val timeline = room.timelineService()
        timeline.getTimelineEvent(eventId)?.reactionsSummary?.firstOrNull { it.key == reaction }?.sourceEvents
                ?.mapNotNull { timeline.getTimelineEvent(it) }?.firstOrNull { it.root.senderId == session.myUserId }
                ?.let { room.sendService().redactEvent(it.root, null) }
    }

    /** The composer has no mention to insert the member's name as yet. */
    override fun onMemberNameClicked(informationData: MessageInformationData) = Unit

    /** A reply's quote: the list goes to the message it quotes (older pages loaded), highlighted. */
    override fun onRepliedToEventClicked(eventId: String) = timelineViewModel.handle(RoomDetailAction.NavigateToEvent(eventId, true))

    /** A tap on an image message's row opens the media viewer on that image, among the room's media. */
    override fun onImageMessageClicked(informationData: MessageInformationData, view: View) {
        startActivity(VectorAttachmentViewerActivity.newIntent(requireContext(), timelineArgs.roomId, informationData.eventId))
    }

    /** A tap on a widget's row joins the conference of a Jitsi widget, or opens any other widget. */
    override fun onRoomWidgetClicked(widgetId: String) = if (timelineViewModel.isJitsiWidget(widgetId)) joinJitsiConference(widgetId)
            else navigator.openRoomWidget(requireContext(), timelineArgs.roomId, widgetId)

    /** A Jitsi conference's event (`BroadcastJitsiEventHandler`): no file tells what the room screen does with one; it is logged. */
    fun onBroadcastJitsiEvent(conferenceEvent: ConferenceEvent) = Timber.d("Jitsi conference event %s", conferenceEvent)

    private fun joinJitsiConference(widgetId: String) = startActivity(VectorJitsiActivity.newIntent(requireContext(), timelineArgs.roomId, widgetId))

    override fun onVoiceControlButtonClicked(eventId: String, content: ImageContent) =
            messageComposerViewModel.handle(MessageComposerAction.PlayOrPauseVoicePlayback(eventId, content))

    override fun onPollOptionClicked(eventId: String, optionId: String) {
        session.getRoom(timelineArgs.roomId)?.sendService()?.voteToPoll(eventId, optionId)
    }

    override fun onLiveLocationClicked() = navigator.openLiveLocationMap(requireContext(), timelineArgs.roomId)

    override fun onLocationClicked(locationData: LocationData, locationOwnerId: String?) =
            navigator.openLocationPreview(requireContext(), timelineArgs.roomId, locationData, locationOwnerId)

    /**
     * What was chosen on a message's actions sheet: a reply or an edit goes to the composer, a reaction or a redaction to
     * the room, a text to the clipboard or to another app; the event's source shows in a dialog.
     */
    private fun handleActions(action: EventSharedAction) {
        val room = session.getRoom(timelineArgs.roomId) ?: return
        val event = room.timelineService().getTimelineEvent(action.eventId) ?: return
        when (action) {
            is EventSharedAction.Reply -> beeperMessageComposerViewModel.setAction(TimelineAction.ReplyAction(event.eventId))
            is EventSharedAction.Edit -> beeperMessageComposerViewModel.setAction(TimelineAction.EditAction(event.eventId))
            is EventSharedAction.QuickReact -> if (action.add) room.relationService().sendReaction(action.eventId, action.clickedOn)
                    else undoReaction(room, action.eventId, action.clickedOn)
            is EventSharedAction.AddReaction -> reactionActivityResultLauncher.launch(EmojiReactionPickerActivity.intent(requireContext(), action.eventId))
            is EventSharedAction.Redact -> room.sendService().redactEvent(event.root, null)
            is EventSharedAction.Copy -> copyToClipboard(requireContext(), action.content)
            is EventSharedAction.Share -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, action.content), getString(R.string.action_share)))
            is EventSharedAction.ViewSource -> AlertDialog.Builder(requireContext()).setTitle(R.string.view_source).setMessage(action.content)
                    .setPositiveButton(android.R.string.ok, null).show()
            is EventSharedAction.ReportContent -> app.ui.binding.ReportContentDialogBinding.bind(layoutInflater.inflate(R.layout.report_content_dialog, null)).let { views ->
                AlertDialog.Builder(requireContext()).setTitle(R.string.report_content).setView(views.root).setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(R.string.report_content) { _, _ ->
                            lifecycleScope.launch {
                                val reported = runCatching { room.reportingService().reportContent(action.eventId, -100, views.contentInput.text.toString()) }
                                android.widget.Toast.makeText(requireContext(), reported.exceptionOrNull()?.message ?: getString(R.string.content_reported),
                                        android.widget.Toast.LENGTH_SHORT).show()
                            }
                        }.show()
            }
            is EventSharedAction.Cancel -> AlertDialog.Builder(requireContext()).setMessage(R.string.event_status_cancel_sending_dialog_message)
                    .setNegativeButton(R.string.no, null).setPositiveButton(R.string.yes, SharedActionDialogClickListener(this, action, 0)).show()
        }
    }

    companion object {
        /** The unsent message's cancel, confirmed (`SharedActionDialogClickListener`'s kind 0): its send is cancelled, the message deleted. */
        @JvmStatic
        fun onCancelEventConfirmed(fragment: BeeperTimelineFragment, action: EventSharedAction.Cancel, dialog: DialogInterface, which: Int) {
            fragment.session.getRoom(fragment.timelineArgs.roomId)?.sendService()?.cancelSend(action.eventId)
        }

        /** A room action's confirmation (`FragmentActionDialogClickListener`'s kind 0): does [action], as [confirmRoomDetailAction]. */
        @JvmStatic
        fun onActionDialogClicked(fragment: BeeperTimelineFragment, action: RoomDetailAction, dialog: DialogInterface, which: Int) {
            fragment.timelineViewModel.handle(action)
        }

        /** A room action's confirmation (`RoomActionDialogClickListener`'s kind 0): does [action], as [confirmRoomDetailAction]. */
        @JvmStatic
        fun onRoomActionConfirmed(fragment: BeeperTimelineFragment, action: RoomDetailAction, dialog: DialogInterface, which: Int) {
            fragment.timelineViewModel.handle(action)
        }

        /** A link confirmation's button (`UrlFragmentDialogClickListener`'s last kind): the link is copied, as the external link's. */
        @JvmStatic
        fun onUrlActionDialogClicked(fragment: BeeperTimelineFragment, url: String, dialog: DialogInterface, which: Int) {
            onCopyLinkClicked(fragment, url, dialog, which)
        }

        /** A confirmation's button (`call.conference.DialogClickListener`'s kind 1); the room screen shows none yet: it closes the dialog. */
        @JvmStatic
        fun onConfirmDialogClick(fragment: BeeperTimelineFragment, value: String, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** A room action's confirmation (`quads.DialogClickDispatcher`, id 1; the failed messages' removal): does [action]. */
        @JvmStatic
        fun confirmRoomDetailAction(fragment: BeeperTimelineFragment, action: RoomDetailAction, dialog: DialogInterface, which: Int) {
            fragment.timelineViewModel.handle(action)
        }

        /** The /unignore confirmation's button (`MemberProfileDialogClickListener`, kind 0): takes the user off the ignored list. */
        @JvmStatic
        fun onUnignoreUserConfirmed(fragment: BeeperTimelineFragment, command: ParsedCommand.UnignoreUser, dialog: DialogInterface, which: Int) {
            fragment.lifecycleScope.launch { fragment.session.ignoredUsers().removeIgnoredUsers(listOf(command.userId)) }
        }
    }
}
