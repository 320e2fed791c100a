package im.vector.app.features.home.room.detail

import android.os.Looper
import app.sms.SmsConversationSummary
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.ui.ImageViewer
import im.vector.app.test.composeRoot
import im.vector.app.test.texts
import java.io.File
import im.vector.app.test.ProgramSession
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A phone SMS thread, opened signed in with the intent the navigator uses, its timeline fragment made by the graph. */
@RunWith(RobolectricTestRunner::class)
class NativeSMSRoomDetailActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun openingAnSmsThreadShowsItsTimelineAndMarksItsNotificationsActiveWhileShown() {
        val app = program.app
        val notifier = program.graph.beeperNotifier.get()
        val thread = SmsConversationSummary(42, "Ann", "see you", 0, "A", null, null, false, emptyList())
        val controller = Robolectric.buildActivity(NativeSMSRoomDetailActivity::class.java,
                NativeSMSRoomDetailActivity.newIntent(app, NativeSMSTimelineArgs(thread))).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        val fragment = activity.supportFragmentManager.findFragmentByTag(NativeSMSRoomTimelineFragment::class.java.simpleName)
                as NativeSMSRoomTimelineFragment
        assertEquals(42L, fragment.timelineArgs.conversationSummary.threadId)
        assertEquals("42", fragment.timelineViewModel.timeline.timelineID)
        assertEquals("sms_42", notifier.activeRoomId)

        controller.pause()
        assertEquals("", notifier.activeRoomId)
        controller.stop().destroy()
        // The frame Compose's main dispatcher waits for runs, so that later Compose screens get theirs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun anAttachmentsImageOpensInTheAppsOwnViewerTitledWithTheChat() {
        val thread = SmsConversationSummary(42, "Ann", "see you", 0, "A", null, null, false, emptyList())
        val controller = Robolectric.buildActivity(NativeSMSRoomDetailActivity::class.java,
                NativeSMSRoomDetailActivity.newIntent(program.app, NativeSMSTimelineArgs(thread))).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag(NativeSMSRoomTimelineFragment::class.java.simpleName)
                as NativeSMSRoomTimelineFragment
        val picture = File(program.app.cacheDir, "cat.png").apply { writeBytes(ByteArray(16)) }

        fragment.openAttachment(Message.Attachment(picture.path, "image/png", "cat.png"), "Ann", "Jan 1, 10:00")

        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ImageViewer::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(ImageViewer::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val texts = viewer.get().window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Ann", "Jan 1, 10:00")))
        viewer.pause().stop().destroy()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
