package im.vector.app.features.home.room.detail

import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class RoomDetailActivityTest {

    @Test
    fun openingARoomInjectsTheScreenAndHandsTheRoomToItsTimeline() {
        val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
        val injected = mutableListOf<RoomDetailActivity>()
        app.activityComponent = {
            object : TestActivityComponent, RoomDetailActivity_GeneratedInjector {
                override fun injectRoomDetailActivity(roomDetailActivity: RoomDetailActivity) {
                    roomDetailActivity.playbackTracker = AudioMessagePlaybackTracker()
                    injected += roomDetailActivity
                }
            }
        }

        val intent = RoomDetailActivity.newIntent(app, TimelineArgs(roomId = "!room:server"), false)
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java, intent).setup().get()

        assertEquals(listOf(activity), injected)
        assertEquals("!room:server", activity.currentRoomId)
        assertEquals(TimelineArgs("!room:server"), activity.intent.getParcelableExtra<TimelineArgs>(Mavericks.KEY_ARG))
    }
}
