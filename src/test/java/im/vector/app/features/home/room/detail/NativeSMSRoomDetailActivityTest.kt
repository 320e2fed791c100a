package im.vector.app.features.home.room.detail

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import app.sms.SmsConversationSummary
import com.airbnb.mvrx.Mavericks
import com.vanniktech.emoji.Emoji
import com.vanniktech.emoji.EmojiAndroidProvider
import com.vanniktech.emoji.EmojiCategory
import com.vanniktech.emoji.EmojiManager
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import im.vector.app.core.di.ActivityEntryPoint
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.ViewModelFactory
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.GalleryMediaProvider
import im.vector.app.features.attachments.MultiPickerIncomingFiles
import im.vector.app.features.attachments.ShareIntentHandler
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.media.ImageContentRenderer
import im.vector.app.core.utils.DimensionConverter
import media.LocalFileHelper
import im.vector.app.features.room.RequireActiveMembershipViewModel
import im.vector.app.features.room.RequireActiveMembershipViewModel_Factory
import im.vector.app.features.room.RequireActiveMembershipViewModel_Factory_Impl
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.unimplemented
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class NativeSMSRoomDetailActivityTest {

    @Test
    fun openingAnSmsThreadShowsItsTimelineAndMarksItsNotificationsActiveWhileShown() {
        val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
        val graph = TestGraph(app, signedIn(null))
        // The composer's emoji popup needs an emoji set installed; the tree installs none (its application is left out).
        EmojiManager.install(object : EmojiAndroidProvider {
            override fun getIcon(emojiCategory: EmojiCategory) = android.R.drawable.star_on
            override fun getDrawable(emoji: Emoji, context: Context) = ColorDrawable()
            override val categories = arrayOf<EmojiCategory>(object : EmojiCategory {
                override val categoryNames = mapOf("en" to "Smileys")
                override val emojis = listOf<Emoji>(object : Emoji by unimplemented<Emoji>() {
                    override val unicode = "\uD83D\uDE00"
                    override val shortcodes = listOf("grinning")
                    override val variants = emptyList<Emoji>()
                    override val isDuplicate = false
                })
            })
            override fun release() = Unit
        })
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(NativeSMSTimelineViewModel::class.java to NativeSMSTimelineViewModel_Factory_Impl(
                                NativeSMSTimelineViewModel_Factory.create({ unimplemented() }, { BuildMeta() }, { app })),
                                RequireActiveMembershipViewModel::class.java to RequireActiveMembershipViewModel_Factory_Impl(
                                        RequireActiveMembershipViewModel_Factory.create({ graph.strings }, { unimplemented() })))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, NativeSMSRoomDetailActivity_GeneratedInjector, ActivityEntryPoint {
                override fun getViewModelFactoryMap() = ViewModelFactory(mapOf(RoomDetailSharedActionViewModel::class.java to
                        Provider<ViewModel> { RoomDetailSharedActionViewModel_Factory.newInstance() }))

                override fun injectNativeSMSRoomDetailActivity(nativeSMSRoomDetailActivity: NativeSMSRoomDetailActivity) {
                    nativeSMSRoomDetailActivity.playbackTracker = AudioMessagePlaybackTracker()
                    nativeSMSRoomDetailActivity.beeperNotifier = graph.notifier
                }

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, NativeSMSRoomTimelineFragment_GeneratedInjector {
                    override fun injectNativeSMSRoomTimelineFragment(nativeSMSRoomTimelineFragment: NativeSMSRoomTimelineFragment) =
                            with(nativeSMSRoomTimelineFragment) {
                                session = unimplemented()
                                avatarRenderer = graph.avatarRenderer
                                vectorPreferences = graph.vectorPreferences
                                colorProvider = ColorProvider(app)
                                beeperNotifier = graph.notifier
                                imageContentRenderer = ImageContentRenderer(LocalFileHelper(app), graph.activeSessionHolder, DimensionConverter(app.resources))
                                audioMessagePlaybackTracker = AudioMessagePlaybackTracker()
                                shareIntentHandler = ShareIntentHandler(MultiPickerIncomingFiles(app), app)
                                clock = graph.clock
                                buildMeta = BuildMeta()
                                galleryMediaProvider = GalleryMediaProvider(app)
                                dateFormatter = object : DateFormatter {
                                    override fun format(ts: Long?, dateFormatKind: im.vector.app.core.date.DateFormatKind) = "$ts"
                                }
                                beeperConfiguration = unimplemented()
                            }
                }
            }
        }

        val thread = SmsConversationSummary(42, "Ann", "see you", 0, "A", null, null, false, emptyList())
        val controller = Robolectric.buildActivity(NativeSMSRoomDetailActivity::class.java,
                NativeSMSRoomDetailActivity.newIntent(app, NativeSMSTimelineArgs(thread))).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        val fragment = activity.supportFragmentManager.findFragmentByTag(NativeSMSRoomTimelineFragment::class.java.simpleName)
                as NativeSMSRoomTimelineFragment
        assertEquals(42L, fragment.timelineArgs.conversationSummary.threadId)
        assertEquals("42", fragment.timelineViewModel.timeline.timelineID)
        assertEquals("sms_42", graph.notifier.activeRoomId)

        controller.pause()
        assertEquals("", graph.notifier.activeRoomId)
        controller.stop().destroy()
        // The frame Compose's main dispatcher waits for runs, so that later Compose screens get theirs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
