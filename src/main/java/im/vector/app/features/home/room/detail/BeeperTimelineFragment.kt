package im.vector.app.features.home.room.detail

import android.content.Context
import android.os.Bundle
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.fenlavel.ui.compose.components.MessageComposer
import coil.ImageLoader
import kotlinx.coroutines.flow.emptyFlow
import app.time.Clock
import config.BeeperConfiguration
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.GalleryMediaProvider
import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.attachments.ShareIntentHandler
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.composer.MessageComposerAction
import im.vector.app.features.home.room.detail.composer.MessageComposerViewModel
import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.media.ImageContentRenderer
import im.vector.app.features.notifications.v2.BeeperNotifier
import im.vector.app.features.permalink.PermalinkHandler
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session

/**
 * The timeline and composer of a chat room, drawn with Compose: what is typed goes to [MessageComposerViewModel],
 * which sends it to the room.
 */
class BeeperTimelineFragment : Hilt_BeeperTimelineFragment<ViewBinding>() {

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

    val imageLoader: ImageLoader by lazy { ImageLoader(requireContext()) }
    val glideRequests: RequestManager by lazy { Glide.with(this) }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val composeView = ComposeView(inflater.context)
        return ViewBinding { composeView }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setContent {
            Column(Modifier.fillMaxSize()) {
                AndroidView(factory = ::createTimelineView, modifier = Modifier.fillMaxWidth().weight(1f))
                MessageComposer(
                        text = messageComposerViewModel.textUpdatesFlow,
                        itemToAdd = emptyFlow(),
                        media = emptyList(),
                        frameOnly = false,
                        showVoiceIcon = false,
                        showEmojiIcon = false,
                        sendMessageWithEnter = vectorPreferences.sendMessageWithEnter(),
                        isAddSelected = false,
                        isMediaPickerSelected = false,
                        onAddClicked = {},
                        onMediaPickerClicked = {},
                        onKeyboardSend = ::sendTextMessage,
                        onTextChanged = { messageComposerViewModel.handle(MessageComposerAction.OnTextChanged(it)) },
                        onMediaClicked = {},
                        onMediaRemoved = {},
                        onMediaReceivedFromClipboard = {},
                        onFocusChanged = {},
                        onTextFieldClicked = {},
                        onSendClicked = ::sendTextMessage,
                        onEmojiButtonClicked = {},
                        imageLoader = imageLoader,
                        glideRequests = glideRequests,
                        avatarRenderer = avatarRenderer,
                        showAddIcon = false,
                )
            }
        }
    }

    /** The room's timeline, a list from the bottom whose rows [timelineEventController] makes from the room's events. */
    fun createTimelineView(context: Context): View {
        timelineEventController.setTimeline(timelineViewModel.timeline)
        return EpoxyRecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            setController(timelineEventController)
        }
    }

    /** Sends what the composer holds: a new message, or the reply or edit a message's actions started. */
    fun sendTextMessage() {
        messageComposerViewModel.handle(MessageComposerAction.SendMessage)
    }
}
