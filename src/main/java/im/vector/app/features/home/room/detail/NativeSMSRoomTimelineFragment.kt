/*
 * Shows one SMS/MMS thread as a Compose screen: the message list, the composer and an attachment
 * panel, all built in setupComposer from flows held by three view models. While the fragment is
 * resumed, a ConversationObserver watches the telephony provider and asks the conversation view
 * model to read the thread again, and pausing stops the watch and saves the composer draft. The
 * composer view model is built with handlers that receive this fragment, and the fragment offers
 * them public helpers to compress video or images, send by MMS or go through the thread's Matrix
 * room. Permission requests go through askForPermission, which remembers the pending type, and
 * their result refreshes the permission flows that the panel reads. The companion's static
 * functions turn dialog button clicks into view model actions, a send cancel or a copied link.
 */
package im.vector.app.features.home.room.detail

import com.fenlavel.ui.ImageViewer
import com.fenlavel.ui.VideoViewer
import android.content.Context
import android.content.DialogInterface
import im.vector.app.core.utils.copyToClipboard
import android.content.Intent
import android.database.ContentObserver
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.sms.SmsConversationSummary
import app.ui.text.UIMessage
import contextmenu.MessageOverflowActions
import menu.ContextualMenuState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.chat.ui.ComposerMedia
import app.composer.ComposerMode
import app.composer.PanelState
import app.composer.TimelineAction
import app.time.Clock
import coil.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.airbnb.mvrx.args
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.TranscoderListener
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy
import com.airbnb.mvrx.fragmentViewModel
import com.fenlavel.features.room.conversation.MessageComposerBottomPanel
import com.fenlavel.features.room.conversation.NativeSMSBeeperMessageComposerViewModel
import com.fenlavel.sms.MessageSender
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.provider.ChatThreadProvider
import com.fenlavel.sms.provider.InboxPreviewProvider
import com.fenlavel.sms.provider.MessageProvider
import com.fenlavel.ui.compose.components.MessageComposer
import com.fenlavel.ui.compose.screen.conversation.SMSConversation
import com.fenlavel.ui.compose.screen.conversation.SMSConversationViewModel
import config.BeeperConfiguration
import dagger.hilt.android.AndroidEntryPoint
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.GalleryMediaProvider
import im.vector.app.core.utils.KeyboardStateUtils
import im.vector.app.core.ui.views.NotificationAreaView
import im.vector.app.core.utils.saveMedia
import im.vector.app.features.attachments.AttachmentTypeSelectorView
import im.vector.app.features.attachments.AttachmentsHelper
import im.vector.app.features.attachments.ShareIntentHandler
import im.vector.app.features.attachments.preview.AttachmentsPreviewActivity
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import im.vector.app.features.home.room.detail.timeline.action.EventSharedAction
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.media.ImageContentRenderer
import im.vector.app.features.notifications.v2.BeeperNotifier
import im.vector.app.features.settings.VectorPreferences
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.api.session.room.RoomService
import timber.log.Timber

/**
 * Tag for every Timber log in this file; internal, so other code in the module can use it too.
 */
internal const val TAG = "NativeSMSRoomTimelineFragment"

/**
 * The conversation screen of one native SMS/MMS thread: the thread's messages read from the
 * telephony provider, kept current by a [ConversationObserver], and a composer whose text and media
 * go out through the SMS bridge ([SendTextMessageHandler], [BeeperSendMediaHandler]).
 */
@AndroidEntryPoint
class NativeSMSRoomTimelineFragment : Hilt_NativeSMSRoomTimelineFragment<ViewBinding>(), AttachmentsHelper.Callback {

    /**
     * Used for the room service when media goes through the Matrix room, and for the room whose
     * send is cancelled in onCancelEventConfirmed.
     */
    @Inject lateinit var session: Session
    @Inject lateinit var avatarRenderer: AvatarRenderer
    @Inject lateinit var timelineEventController: TimelineEventController
    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var colorProvider: ColorProvider
    @Inject lateinit var beeperNotifier: BeeperNotifier
    @Inject lateinit var imageContentRenderer: ImageContentRenderer
    @Inject lateinit var audioMessagePlaybackTracker: AudioMessagePlaybackTracker
    @Inject lateinit var shareIntentHandler: ShareIntentHandler
    @Inject lateinit var clock: Clock
    @Inject lateinit var buildMeta: BuildMeta
    /**
     * Its userMediaFlow feeds the panel's gallery, and refreshPermissions reloads it after each
     * permission check.
     */
    @Inject lateinit var galleryMediaProvider: GalleryMediaProvider
    /**
     * Shared by the conversation view model's factory and the message list, so both format dates
     * the same way.
     */
    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var beeperConfiguration: BeeperConfiguration

    /**
     * Read from the fragment's arguments; its conversationSummary gives the thread id, the bridged
     * room id and the recipients used below.
     */
    val timelineArgs: NativeSMSTimelineArgs by args()

    /**
     * Holds the bottom panel state and both permission flows, and handles the RoomDetailAction
     * values sent by the companion's dialog callbacks.
     */
    val timelineViewModel: NativeSMSTimelineViewModel by fragmentViewModel()

    /**
     * Lazy, so it is built on first use, once the fragment exists to be handed to both send
     * handlers. saveDraft passes only non-null drafts to the consumer.
     */
    val beeperMessageComposerViewModel: NativeSMSBeeperMessageComposerViewModel by lazy {
        NativeSMSBeeperMessageComposerViewModel(
                sendTextMessage = SendTextMessageHandler(this),
                sendMedia = BeeperSendMediaHandler(this),
                deleteDraft = BeeperComposerNoOp,
                getDraft = BeeperComposerNullDraft,
                saveDraft = { draft -> draft?.let(BeeperComposerDraftConsumer) },
        )
    }

    /**
     * Lazy because requireContext needs an attached fragment. With this fragment as the store
     * owner, the provider returns the same instance for as long as the fragment's ViewModelStore
     * lives. The factory is used only when no instance exists yet.
     */
    private val conversationViewModel: SMSConversationViewModel by lazy {
        ViewModelProvider(
                this,
                SMSConversationViewModel.SMSConversationViewModelFactory(
                        timelineArgs.conversationSummary,
                        MessageProvider(requireContext()),
                        inboxPreviewProvider,
                        dateFormatter,
                        ConversationMessageHandler(requireContext(), this),
                ),
        )[SMSConversationViewModel::class.java]
    }

    /**
     * One instance, shared by the conversation view model and the send paths that take a preview
     * provider.
     */
    private val inboxPreviewProvider: InboxPreviewProvider by lazy { InboxPreviewProvider(requireContext()) }

    /**
     * Set in onCreate, before any view exists.
     */
    lateinit var attachmentsHelper: AttachmentsHelper
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var keyboardStateUtils: KeyboardStateUtils
    lateinit var notificationAreaView: NotificationAreaView
    lateinit var beeperRoomDebugView: TextView
    /**
     * Both loaders are lazy, because each needs a context or the fragment at creation.
     */
    val imageLoader: ImageLoader by lazy { ImageLoader(requireContext()) }
    val glideRequests: RequestManager by lazy { Glide.with(this) }

    /**
     * Lazy, so its init block, which starts the throttling collector, runs at the first onResume
     * and only once per fragment instance; later resumes register the same observer again.
     */
    private val conversationObserver by lazy { ConversationObserver() }

    /**
     * Registered as a property initializer, which is early enough for AndroidX, since registration
     * must happen before the fragment is started. A result without data is ignored, and each
     * previewed attachment is appended to the composer's media.
     */
    val contentAttachmentActivityResultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data = result.data ?: return@registerForActivityResult
                AttachmentsPreviewActivity.getOutput(data).forEach { attachment ->
                    beeperMessageComposerViewModel.setAction(TimelineAction.AppendOrUpdateMediaAction(ComposerMedia(attachment, true)))
                }
            }

    /**
     * RequestPermission returns only a Boolean, so the type comes from pendingPermission. If none
     * is pending, the result is dropped.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onPermissionResult(pendingPermission ?: return@registerForActivityResult, granted)
    }
    /**
     * Set by askForPermission and cleared in onPermissionResult; it holds one type, so a second
     * request before the first result replaces it.
     */
    private var pendingPermission: PermissionType? = null

    /**
     * The root is a bare ComposeView, returned through ViewBinding's single getRoot method;
     * onViewCreated relies on this when it casts the view.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val composeView = ComposeView(inflater.context)
        return ViewBinding { composeView }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // register() returns the helper itself, so the chained result can be stored.
        attachmentsHelper = AttachmentsHelper(requireContext(), this, buildMeta).register()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyboardStateUtils = KeyboardStateUtils(requireActivity())
        notificationAreaView = NotificationAreaView(requireContext())
        beeperRoomDebugView = TextView(requireContext()).apply {
            visibility = if (vectorPreferences.developerShowDebugInfo()) View.VISIBLE else View.GONE
            // For example, with no bridged room and thread id 42, the text reads "RoomID:
            // thread_id_42".
            text = "RoomID: ${timelineArgs.conversationSummary.relatedMatrixRoomId ?: "thread_id_" + timelineArgs.conversationSummary.threadId}"
        }
        // Runs before setContent, so the permission flows hold current values at the first
        // composition.
        refreshPermissions()
        setupComposer(view as ComposeView)
    }

    override fun onResume() {
        super.onResume()
        // The second argument, notifyForDescendants, is true, so a change under any conversation
        // URI calls the observer. The refresh right after picks up changes made while the fragment
        // was paused.
        requireContext().contentResolver.registerContentObserver(Telephony.MmsSms.CONTENT_CONVERSATIONS_URI, true, conversationObserver)
        conversationViewModel.onConversationChanged()
    }

    override fun onPause() {
        // Unregistered before super.onPause; the draft save runs in lifecycleScope, so it is
        // cancelled if the fragment is destroyed first.
        requireContext().contentResolver.unregisterContentObserver(conversationObserver)
        beeperMessageComposerViewModel.handleSaveTextDraft(lifecycleScope)
        super.onPause()
    }

    @OptIn(ExperimentalMaterialApi::class)
    private fun setupComposer(composeView: ComposeView) {
        composeView.setContent {
            val context = LocalContext.current
            val conversationState by conversationViewModel.state.collectAsState()
            val bottomPanelState by timelineViewModel.bottomPanelFlow.collectAsState()
            val cameraPermission by timelineViewModel.cameraPermission.collectAsState()
            val storagePermission by timelineViewModel.storagePermission.collectAsState()
            val localMedia by galleryMediaProvider.userMediaFlow.collectAsState()
            // Stays null until the composer's flow first emits; only ComposerMode.Media supplies
            // images, and any other mode gives an empty list.
            val composerMode by beeperMessageComposerViewModel.stateFlow.collectAsState(initial = null)
            // The message menu: a long press opens it on the message, the sheet hidden closes it.
            val contextualMenuState = remember { mutableStateOf<ContextualMenuState>(ContextualMenuState.Closed) }
            // The sheet starts hidden, matching the Closed menu state above.
            val bottomState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            // Each effect restarts when its key changes: the one keyed on the menu passes the menu
            // state first, and the one keyed on the sheet passes the sheet first, which selects
            // the matching setupComposer overload.
            LaunchedEffect(contextualMenuState.value) { setupComposer(contextualMenuState, bottomState) }
            LaunchedEffect(bottomState.currentValue) { setupComposer(bottomState, contextualMenuState) }
            @Suppress("UNCHECKED_CAST") // the menu only reads the state, and every ContextualMenuState is one of its MessageOverflowActions
            val menu = NativeSMSRoomTimelineFragmentSetupComposerContent(contextualMenuState as MutableState<MessageOverflowActions>, context, this)
            // The menu is drawn while open only: before its first message it would show an endless spinner.
            ModalBottomSheetLayout(sheetContent = { if (contextualMenuState.value is ContextualMenuState.Open) menu(this) }, sheetState = bottomState, sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)) {
            // The list's Box takes weight 1f, so it fills whatever height the composer and the
            // panel below leave at their natural size.
            Column(Modifier.fillMaxSize()) {
                Box(Modifier.fillMaxWidth().weight(1f)) {
                    // callContact is null unless the thread has a single phone recipient. With an
                    // address, ACTION_DIAL opens the dialer with the number filled in, without
                    // placing the call.
                    SMSConversation(
                            conversationState = conversationState,
                            keyboardState = keyboardStateUtils.isKeyboardVisible,
                            onBackClicked = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                            onNewMessageViewed = { conversationViewModel.markMessagesAsRead(context, it) },
                            onScrolledToTheTop = { conversationViewModel.onScrolledToTheTop() },
                            onMediaClicked = ::openAttachment,
                            onMessageLongClicked = { message: UIMessage, thread: SmsConversationSummary, attachment: Message.Attachment? -> contextualMenuState.value = MessageOverflowActions.Shown(message, thread, attachment) },
                            dateFormatter = dateFormatter,
                            callContact = timelineArgs.conversationSummary.getSinglePhoneRecipient()?.address?.let { address ->
                                { startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", address, null))) }
                            },
                            addContact = null,
                    )
                }
                // The add and media-picker icons show as selected when the panel is Collapsed or
                // Expanded. Tapping the text field sets the panel to Hidden(true). Enter and the
                // send button both go through sendTextMessage.
                MessageComposer(
                        text = beeperMessageComposerViewModel.textFlow,
                        itemToAdd = beeperMessageComposerViewModel.completables,
                        media = (composerMode as? ComposerMode.Media)?.images.orEmpty(),
                        frameOnly = false,
                        showVoiceIcon = false,
                        showEmojiIcon = vectorPreferences.showEmojiKeyboard(),
                        sendMessageWithEnter = vectorPreferences.sendMessageWithEnter(),
                        isAddSelected = bottomPanelState is PanelState.Collapsed,
                        isMediaPickerSelected = bottomPanelState is PanelState.Expanded,
                        onAddClicked = HideKeyboardAndPanelLambda(this@NativeSMSRoomTimelineFragment),
                        onMediaPickerClicked = HideKeyboardAndPanelLambda(this@NativeSMSRoomTimelineFragment),
                        onKeyboardSend = { sendTextMessage() },
                        onTextChanged = { beeperMessageComposerViewModel.onTextChanged(it) },
                        onMediaClicked = AttachmentPreviewLambda(this@NativeSMSRoomTimelineFragment),
                        onMediaRemoved = RemoveAttachmentLambda(this@NativeSMSRoomTimelineFragment),
                        onMediaReceivedFromClipboard = LinkUriLambda(this@NativeSMSRoomTimelineFragment),
                        onFocusChanged = ComposerFocusLambda(this@NativeSMSRoomTimelineFragment),
                        onTextFieldClicked = { timelineViewModel.bottomPanelFlow.value = PanelState.Hidden(true) },
                        onSendClicked = { sendTextMessage() },
                        onEmojiButtonClicked = { },
                        imageLoader = imageLoader,
                        glideRequests = glideRequests,
                        avatarRenderer = avatarRenderer,
                )
                // Each callback is an object built with this fragment; a null image URI from the
                // camera preview is ignored.
                MessageComposerBottomPanel(
                        state = bottomPanelState,
                        isKeyboardShown = keyboardStateUtils.isKeyboardVisible,
                        canShareLocation = false,
                        cameraPermission = cameraPermission,
                        storagePermission = storagePermission,
                        userMedia = localMedia,
                        imageLoader = imageLoader,
                        onMediaItemClicked = MediaSelectedHandler(this@NativeSMSRoomTimelineFragment),
                        onCameraPreviewClicked = SelectCameraType(this@NativeSMSRoomTimelineFragment),
                        onOpenGalleryClicked = SelectGalleryType(this@NativeSMSRoomTimelineFragment),
                        onAskCameraPermissionClicked = RequestCameraPermission(this@NativeSMSRoomTimelineFragment),
                        onAskStoragePermissionClicked = RequestStoragePermission(this@NativeSMSRoomTimelineFragment),
                        onAddFileClicked = SelectFileType(this@NativeSMSRoomTimelineFragment),
                        onAddLocationClicked = SelectLocationType(this@NativeSMSRoomTimelineFragment),
                        onAddContactClicked = SelectContactType(this@NativeSMSRoomTimelineFragment),
                        onImageSaved = { uri -> uri?.let { handleCameraImageResult(it) } },
                )
            }
            }
        }
    }

    /** Sends the composer's content: its text, and its media before the text as a caption. */
    fun sendTextMessage() {
        beeperMessageComposerViewModel.sendMessage()
    }

    /**
     * The type is stored before launching, because the launcher's callback gets only the grant
     * result.
     */
    fun askForPermission(type: PermissionType) {
        pendingPermission = type
        permissionLauncher.launch(type.permissionName)
    }

    /**
     * Writes both states into the view model's flows for the panel, then reloads gallery media, so
     * a new storage grant shows the user's media.
     */
    private fun refreshPermissions() {
        val context = requireContext()
        timelineViewModel.cameraPermission.value = permissionOf(context, PermissionType.CameraPermission)
        timelineViewModel.storagePermission.value = permissionOf(context, PermissionType.StoragePermission)
        galleryMediaProvider.refreshUserMedia()
    }

    /**
     * Gives Allowed when granted. Otherwise it gives Denied(true) when no rationale should be
     * shown, which Android reports both before the first request and after "don't ask again", and
     * Denied(false) after a single refusal.
     */
    private fun <T : PermissionType> permissionOf(context: Context, type: T): Permission<T> =
            if (ContextCompat.checkSelfPermission(context, type.permissionName) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                Permission.Allowed()
            } else {
                Permission.Denied(!shouldShowRequestPermissionRationale(type.permissionName))
            }

    /**
     * Clears the pending type first, then rechecks both permissions, whatever the result; a
     * refusal is also logged.
     */
    private fun onPermissionResult(type: PermissionType, granted: Boolean) {
        pendingPermission = null
        if (!granted) Timber.tag(TAG).w("Permission ${type.permissionName} refused")
        refreshPermissions()
    }

    /**
     * CAMERA, GALLERY, FILE and CONTACT open the helper's pickers, whose results come back through
     * onContentAttachmentsReady.
     */
    fun onTypeSelected(type: AttachmentTypeSelectorView.Type) {
        when (type) {
            AttachmentTypeSelectorView.Type.CAMERA -> attachmentsHelper.openCamera(requireContext())
            AttachmentTypeSelectorView.Type.GALLERY -> attachmentsHelper.selectGallery()
            AttachmentTypeSelectorView.Type.FILE -> attachmentsHelper.selectFile()
            AttachmentTypeSelectorView.Type.CONTACT -> attachmentsHelper.selectContact()
            // An SMS thread shares no location (the panel offers none)
            else -> Unit
        }
    }

    /** Hands a shared or pasted content URI to the composer as an attachment; false when it gives none. */
    fun sendUri(uri: Uri): Boolean {
        // Wraps the URI as an ACTION_SEND share. getType can return null when the resolver does
        // not know the MIME type.
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            type = requireContext().contentResolver.getType(uri)
        }
        // The share handler turns the intent into attachments. Plain text is refused with false,
        // so only content becomes an attachment.
        return shareIntentHandler.handleIncomingShareIntent(intent, ::onContentAttachmentsReady, onPlainText = { false })
    }

    /**
     * Each attachment becomes its own AppendOrUpdateMediaAction, flagged true as in the preview
     * launcher's result.
     */
    override fun onContentAttachmentsReady(attachments: List<ContentAttachmentData>) {
        attachments.forEach {
            beeperMessageComposerViewModel.setAction(TimelineAction.AppendOrUpdateMediaAction(ComposerMedia(it, true)))
        }
    }

    /** The address to open for [url]: a link without a scheme is taken as https. */
    fun resolvedUrl(url: String?): String? =
            url?.let { if (Uri.parse(it).scheme == null) "https://$it" else it }

    /**
     * Opens an MMS [attachment]: an image or a video in the app's own viewer, titled with the [chatName] and the
     * message's [timestamp]; another file in the app the system offers.
     */
    fun openAttachment(attachment: Message.Attachment, chatName: String, timestamp: String) {
        // An attachment without a file on disk opens nothing.
        val path = attachment.path_on_disk ?: return
        // The pair holds the viewer activity and the extra key for the path; for example,
        // "image/png" gives ImageViewer with "image_path", and "audio/amr" gives null.
        val viewer = when {
            attachment.mime_type?.startsWith("image/") == true -> ImageViewer::class.java to "image_path"
            attachment.mime_type?.startsWith("video/") == true -> VideoViewer::class.java to "video_path"
            else -> null
        }
        if (viewer != null) {
            // The file name falls back to the last segment of the path when the attachment has
            // none.
            startActivity(Intent(requireContext(), viewer.first).putExtra(viewer.second, path).putExtra("mime_type", attachment.mime_type)
                    .putExtra("file_name", attachment.file_name ?: File(path).name).putExtra("chat_name", chatName).putExtra("timestamp", timestamp))
            return
        }
        // The authority must match the app's declared FileProvider; getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(requireContext(), buildMeta.applicationId + ".fileProvider", File(path))
        val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, attachment.mime_type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // When no installed app handles the type, startActivity throws ActivityNotFoundException,
        // which is logged here instead of crashing.
        runCatching { startActivity(intent) }.onFailure { Timber.tag(TAG).w(it, "No viewer for ${attachment.mime_type}") }
    }

    /** Saves an MMS attachment to Downloads; the save is cancelled with the fragment. */
    fun save(context: Context, attachment: Message.Attachment) {
        // A missing path saves nothing. The clock's current time is passed to saveMedia.
        val path = attachment.path_on_disk ?: return
        lifecycleScope.launch {
            saveMedia(attachment.file_name, attachment.mime_type, context, File(path), beeperNotifier, clock.epochMillis())
        }
    }

    /**
     * Creates a file such as "sms_123456.mp4" in the app's cache directory; the "sms_" prefix
     * meets Java's minimum of three characters.
     */
    fun createTemporaryFile(suffix: String): File =
            File.createTempFile("sms_", suffix, requireContext().cacheDir)

    /**
     * Returns false when there is no connectivity service, no active network or no capabilities
     * for it; otherwise it reports whether the active network declares internet capability.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * The outcome of compressSMSVideo: the output file, or Failure when transcoding was cancelled
     * or failed.
     */
    sealed class SMSVideoCompressionResult {
        data class Success(val compressedFile: File) : SMSVideoCompressionResult()
        object Failure : SMSVideoCompressionResult()
    }

    /** Re-encodes the video at [uri] into a temporary MP4 small enough for MMS. */
    suspend fun compressSMSVideo(uri: Uri, progress: ((Int) -> Unit)?): SMSVideoCompressionResult = withContext(Dispatchers.IO) {
        // The output goes to the cache directory, through createTemporaryFile.
        val destination = createTemporaryFile(".mp4")
        // Bridges the Transcoder listener's callbacks to this suspend function; whichever callback
        // completes it first sets the result.
        val result = CompletableDeferred<SMSVideoCompressionResult>()
        Transcoder.into(destination.absolutePath)
                .addDataSource(requireContext(), uri)
                .setVideoTrackStrategy(DefaultVideoStrategy.atMost(MMS_VIDEO_MAX_SIDE).bitRate(MMS_VIDEO_BITRATE).build())
                .setListener(object : TranscoderListener {
                    override fun onTranscodeProgress(fraction: Double) {
                        // Converts the 0 to 1 fraction to a whole percent; for example, 0.456
                        // gives 45.
                        progress?.invoke((fraction * 100).toInt())
                    }

                    override fun onTranscodeCompleted(successCode: Int) {
                        // The success code is not checked, so any completion reports the
                        // destination file.
                        result.complete(SMSVideoCompressionResult.Success(destination))
                    }

                    override fun onTranscodeCanceled() {
                        result.complete(SMSVideoCompressionResult.Failure)
                    }

                    override fun onTranscodeFailed(exception: Throwable) {
                        Timber.tag(TAG).e(exception, "SMSSendMedia video compression failed")
                        result.complete(SMSVideoCompressionResult.Failure)
                    }
                })
                .transcode()
        // Suspends on the IO dispatcher until one of the listener's callbacks completes the
        // deferred.
        result.await()
    }

    /**
     * Uploads media too big for MMS to the Matrix room that bridges this thread
     * (`NativeSMSRoomTimelineFragmentSendMediaThroughMatrixRoom2`); false when the thread has no such room.
     */
    suspend fun sendMediaThroughMatrixRoom(
            threadId: Long,
            uri: Uri,
            width: Long?,
            height: Long?,
            duration: Long?,
            type: ContentAttachmentData.Type,
            mimeType: String?,
            roomService: RoomService,
    ): Boolean = sendMediaThroughThreadRoom(roomService, uri, threadId, duration, height, width, mimeType, type)

    /** Sends an oversized image as a link: uploaded through the thread's Matrix room, with an MMS copy compressed for offline readers. */
    suspend fun compressAndOfflineSendImageWithLink(threadId: Long, data: ContentAttachmentData) {
        // Tries the bridged room first; when that gives false, the image is scaled down and sent
        // by MMS instead.
        val enqueued = sendMediaThroughMatrixRoom(threadId, data.queryUri, data.width, data.height, data.duration, data.type, data.mimeType, session.roomService())
        if (!enqueued) compressAndOfflineSendImage(threadId, data)
    }

    /** Scales an oversized image down to an MMS-sized JPEG and sends it by MMS. */
    suspend fun compressAndOfflineSendImage(threadId: Long, data: ContentAttachmentData) {
        // A stream that cannot be opened or an image that cannot be decoded ends the send
        // silently.
        val bitmap = requireContext().contentResolver.openInputStream(data.queryUri)?.use { BitmapFactory.decodeStream(it) } ?: return
        // The longer side is capped at MMS_IMAGE_MAX_SIDE without upscaling: 4000×3000 gives 0.32,
        // so 1280×960, and 800×600 gives min(1, 1.6) = 1, so the size stays the same.
        val scale = minOf(1f, MMS_IMAGE_MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height))
        // coroutineScope waits for any work started by CompressSmsMedia in this scope; a null file
        // ends the send.
        val file = coroutineScope {
            CompressSmsMedia(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), this@NativeSMSRoomTimelineFragment, MMS_IMAGE_QUALITY)(this)
        } ?: return
        // With no thread for this id, nothing is sent.
        val thread = ChatThreadProvider(requireContext()).getThread(threadId, true) ?: return
        // Recipients without an address are dropped from the send.
        val recipients = thread.recipients.values.mapNotNull { it.address }
        // Sends the compressed file with empty text and an empty Bundle of extras.
        MessageSender(requireContext(), MessageProvider(requireContext())).sendMedia("", recipients, Uri.fromFile(file), threadId, Bundle())
        // Refreshes the conversation so the new message shows without waiting for the observer.
        onInboxPreviewUpdated()
    }

    /**
     * Passes everything on to sendSmsMedia, reordered only to match its parameters.
     */
    suspend fun sendVideoMediaWithCaption(
            data: ContentAttachmentData,
            threadId: Long,
            width: Long?,
            height: Long?,
            duration: Long?,
            type: ContentAttachmentData.Type,
            mimeType: String,
            provider: InboxPreviewProvider,
    ) = sendSmsMedia(data, threadId, width, height, duration, type, mimeType, provider)

    /** The inbox preview of this thread changed: the conversation list and the timeline read it again. */
    fun onInboxPreviewUpdated() {
        // Goes through the conversation view model, the same refresh that onResume triggers.
        conversationViewModel.onConversationChanged()
    }

    /** Consumes a back press that closes the open bottom panel. */
    fun onBackPressed(): Boolean {
        // Any panel state other than Hidden, whether Collapsed or Expanded, is closed first, and
        // the press is consumed.
        if (timelineViewModel.bottomPanelFlow.value !is PanelState.Hidden) {
            timelineViewModel.bottomPanelFlow.value = PanelState.Hidden(false)
            return true
        }
        return false
    }

    /**
     * Watches the telephony provider; changes come in bursts (one per part of an MMS), so the
     * timeline is read again at most once per [THROTTLE_MILLIS].
     */
    inner class ConversationObserver : ContentObserver(Handler(Looper.getMainLooper())) {
        /**
         * tryEmit never suspends: with one buffer slot, an emit while a value is already waiting
         * returns false and is dropped, so a burst leaves at most one pending change.
         */
        private val changes = MutableSharedFlow<Long>(extraBufferCapacity = 1)

        init {
            // Runs in the fragment's lifecycleScope until the fragment is destroyed, across
            // pauses. For example, five changes within 100 ms give one onThrottle call now and at
            // most one more after the 500 ms delay.
            lifecycleScope.launch {
                changes.conflate().collect {
                    onThrottle(it)
                    delay(THROTTLE_MILLIS)
                }
            }
        }

        override fun onChange(selfChange: Boolean) {
            // selfChange is ignored; the emitted value is the clock's time in milliseconds.
            changes.tryEmit(clock.epochMillis())
        }

        /**
         * Lets the observer's throttled handling refresh the conversation through the outer
         * fragment's view model.
         */
        fun onConversationChanged() {
            conversationViewModel.onConversationChanged()
        }
    }

    companion object {
        /**
         * An unsent message's cancel, confirmed (`SharedActionDialogClickListener`'s kind 1; the thread's own menu offers none): its send
         * in the thread's chat room is cancelled.
         */
        @JvmStatic
        fun onCancelEventConfirmed(fragment: NativeSMSRoomTimelineFragment, action: EventSharedAction.Cancel, dialog: DialogInterface, which: Int) {
            // Does nothing when the thread has no bridged room or the session has no such room.
            // The dialog and the button index are not used.
            fragment.timelineArgs.conversationSummary.relatedMatrixRoomId?.let { fragment.session.getRoom(it) }?.sendService()?.cancelSend(action.eventId)
        }

        /** A room action's confirmation (`FragmentActionDialogClickListener`'s kind 1): does [action], as [confirmRoomDetailAction]. */
        @JvmStatic
        fun onActionDialogClicked(fragment: NativeSMSRoomTimelineFragment, action: RoomDetailAction, dialog: DialogInterface, which: Int) {
            // Every button goes to the view model; which one was pressed is not read.
            fragment.timelineViewModel.handle(action)
        }

        /** A room action's confirmation (`RoomActionDialogClickListener`'s last kind): does [action], as [confirmRoomDetailAction]. */
        @JvmStatic
        fun onRoomActionConfirmed(fragment: NativeSMSRoomTimelineFragment, action: RoomDetailAction, dialog: DialogInterface, which: Int) {
            // Same path as onActionDialogClicked: the button index is ignored.
            fragment.timelineViewModel.handle(action)
        }

        /** Link confirmations' buttons (`UrlFragmentDialogClickListener`'s kinds 0 and 1); the SMS thread asks none yet: the link is copied. */
        @JvmStatic
        fun onUrlDialogClicked(fragment: NativeSMSRoomTimelineFragment, url: String, dialog: DialogInterface, which: Int) {
            // Whatever the button, the URL is copied to the clipboard.
            copyToClipboard(fragment.requireContext(), url)
        }

        /**
         * Same as its neighbours: any button copies the link.
         */
        @JvmStatic
        fun onUrlActionDialogClicked(fragment: NativeSMSRoomTimelineFragment, url: String, dialog: DialogInterface, which: Int) {
            copyToClipboard(fragment.requireContext(), url)
        }

        /** A link confirmation's button (`UrlDialogClickListener`'s last kind); the SMS thread asks none yet: the link is copied. */
        @JvmStatic
        fun onUrlConfirmDialogClicked(fragment: NativeSMSRoomTimelineFragment, url: String, dialog: DialogInterface, which: Int) {
            // The dialog and the button index are unused; only the URL matters.
            copyToClipboard(fragment.requireContext(), url)
        }

        /** A room action's confirmation (`quads.DialogClickDispatcher`, id 2; the failed messages' removal): does [action]. */
        @JvmStatic
        fun confirmRoomDetailAction(fragment: NativeSMSRoomTimelineFragment, action: RoomDetailAction, dialog: DialogInterface, which: Int) {
            // Used for the removal of failed messages, among other actions; every button hands the
            // action to the view model.
            fragment.timelineViewModel.handle(action)
        }

        /**
         * Minimum gap between two conversation reloads triggered by the observer.
         */
        private const val THROTTLE_MILLIS = 500L
        /**
         * Longest image side, in pixels, after scaling for MMS.
         */
        private const val MMS_IMAGE_MAX_SIDE = 1280
        /**
         * JPEG quality on the 0 to 100 scale, passed to CompressSmsMedia.
         */
        private const val MMS_IMAGE_QUALITY = 80
        /**
         * Size limit given to DefaultVideoStrategy.atMost, in pixels.
         */
        private const val MMS_VIDEO_MAX_SIDE = 480
        /**
         * Target video bitrate in bits per second, that is 500 kbit/s.
         */
        private const val MMS_VIDEO_BITRATE = 500_000L
    }
}
