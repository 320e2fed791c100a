package im.vector.app.features.home.room.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import app.time.Clock
import config.BeeperConfiguration
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.GalleryMediaProvider
import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.attachments.ShareIntentHandler
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.media.ImageContentRenderer
import im.vector.app.features.notifications.v2.BeeperNotifier
import im.vector.app.features.permalink.PermalinkHandler
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session

/**
 * The timeline and composer of a chat room, drawn with Compose.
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

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val composeView = ComposeView(inflater.context)
        return ViewBinding { composeView }
    }
}
