/*
 * Robolectric tests of the SMS thread screen, running over fake phone content providers. One test
 * builds the screen from its own intent, then checks the timeline fragment's args, its timeline id
 * and the notifier's active room while the screen is resumed and after it pauses. The others seed
 * the fake stores through openThreadFromHomesSmsInbox, start the program from its launcher and
 * reach thread 7 through home's drawer and SMS inbox row. From there they open an MMS caption in
 * the image viewer, long-press a text to copy it, look for an MMS picture's row, and send an
 * oversized file into the thread's bridge room on the test server. Each test destroys its
 * activities and idles the main looper before tearDown closes the session.
 */
package im.vector.app.features.home.room.detail

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Telephony.Mms
import android.provider.Telephony.Sms
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import app.backfill.FakeSmsStore
import app.composer.ComposerMode
import app.sms.SmsConversationSummary
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.fenlavel.sms.MessageSenderMmsTest
import com.fenlavel.ui.ImageViewer
import com.fenlavel.ui.compose.fragment.NativeSmsListFragment
import com.fenlavel.ui.compose.screen.inbox.SMSInboxRepositoryTest
import im.vector.app.core.date.DateFormatKind
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.test.askServer
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.clickNode
import im.vector.app.test.composeRoot
import im.vector.app.test.descriptions
import im.vector.app.test.find
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import im.vector.app.test.texts
import im.vector.app.test.ProgramSession
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.query.RoomCategoryFilter
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A phone SMS thread's screen, its timeline fragment made by the graph: opened with the intent the navigator uses, and
 * from the launcher through home's SMS inbox.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class NativeSMSRoomDetailActivityTest {
    /**
     * The program under test, with its app, graph, session and server; it is closed after each
     * test.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun openingAnSmsThreadShowsItsTimelineAndMarksItsNotificationsActiveWhileShown() {
        val app = program.app
        val notifier = program.graph.beeperNotifier.get()
        // Thread id 42 is what the asserts below trace: it becomes the args' threadId as the Long
        // 42, the timeline id as the string "42" and the notifier's active room as "sms_42".
        val thread = SmsConversationSummary(42, "Ann", "see you", 0, "A", null, null, false, emptyList())
        val controller = Robolectric.buildActivity(NativeSMSRoomDetailActivity::class.java,
                NativeSMSRoomDetailActivity.newIntent(app, NativeSMSTimelineArgs(thread))).setup()
        // Work posted during setup runs here, before the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        // The timeline fragment is tagged with its class's simple name; if another fragment held
        // that tag, the cast would fail the test.
        val fragment = activity.supportFragmentManager.findFragmentByTag(NativeSMSRoomTimelineFragment::class.java.simpleName)
                as NativeSMSRoomTimelineFragment
        assertEquals(42L, fragment.timelineArgs.conversationSummary.threadId)
        assertEquals("42", fragment.timelineViewModel.timeline.timelineID)
        assertEquals("sms_42", notifier.activeRoomId)

        // Pausing alone resets the active room to the empty string, so a paused thread screen no
        // longer counts as the room being shown.
        controller.pause()
        assertEquals("", notifier.activeRoomId)
        controller.stop().destroy()
        // The frame Compose's main dispatcher waits for runs, so that later Compose screens get theirs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun anMmsImageInAThreadFromHomesSmsInboxOpensInTheAppsOwnViewerTitledWithTheChat() {
        // The helper seeds thread 7 with an MMS captioned "our cat" and a later SMS, "cute, no?".
        val (home, thread) = openThreadFromHomesSmsInbox()
        // Each try lays the screen out again, because the caption's node exists only once Compose
        // has laid out the timeline.
        awaitMain { thread.get().window.decorView.laidOut().semanticsOwner.unmergedRootSemanticsNode.find { "our cat" in it.texts() } != null }
        thread.get().clickNode { "our cat" in it.texts() }
        // The click starts the viewer through posted work, so the test waits until a started
        // intent is queued before taking it.
        awaitMain { shadowOf(thread.get()).peekNextStartedActivity() != null }
        val intent = shadowOf(thread.get()).nextStartedActivity
        assertEquals(ImageViewer::class.java.name, intent.component!!.className)
        // Robolectric only records started activities, so the viewer is built by hand from the
        // captured intent.
        val viewer = Robolectric.buildActivity(ImageViewer::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val texts = viewer.get().window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        // The expected time comes from the thread fragment's own formatter. The MMS was stored
        // with date 100, and MMS dates are in seconds, which gives 100_000 ms.
        val time = (thread.get().supportFragmentManager.findFragmentByTag(NativeSMSRoomTimelineFragment::class.java.simpleName) as NativeSMSRoomTimelineFragment)
                .dateFormatter.format(100_000L, DateFormatKind.DATE_AND_TIME_WITHOUT_ABBREVIATION)
        // The viewer's texts must hold the sender name the inbox uses when no contact is cached,
        // plus that time; on failure, all the texts are shown.
        assertTrue(texts.toString(), texts.containsAll(listOf("Unknown sender", time)))
        // Activities are destroyed from the innermost out, and then the looper is idled so
        // Compose's pending frame runs.
        viewer.pause().stop().destroy()
        thread.pause().stop().destroy()
        home.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun aLongPressOnATextMessageOffersCopyWhichPutsTheTextOnTheClipboard() {
        val (home, thread) = openThreadFromHomesSmsInbox()
        val root = { thread.get().window.decorView.laidOut().semanticsOwner.unmergedRootSemanticsNode }
        // The node must carry a long-click action as well as the text, so a node that only shows
        // the text is not picked.
        awaitMain { root().find { SemanticsActions.OnLongClick in it.config && "cute, no?" in it.texts() } != null }
        root().find { SemanticsActions.OnLongClick in it.config && "cute, no?" in it.texts() }!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        // The copy entry is matched by the exact localized action_copy text. It is queried again
        // on each call because the tree is rebuilt after the long press.
        val copy = { root().find { SemanticsActions.OnClick in it.config && it.texts() == listOf(program.app.getString(R.string.action_copy)) } }
        awaitMain { copy() != null }
        copy()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val clipboard = program.app.getSystemService(ClipboardManager::class.java)
        // The clipboard's first item must hold the SMS body that was long-pressed.
        assertEquals("cute, no?", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
        thread.pause().stop().destroy()
        home.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun anMmsPictureShowsInItsRow() {
        // The phone's store keeps the picture as the MMS's second part (its caption is the first).
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        shadowOf(program.app.contentResolver).registerInputStreamSupplier(Uri.parse("content://mms/part/2")) { ByteArrayInputStream(png) }
        val (home, thread) = openThreadFromHomesSmsInbox()
        val picture = program.app.getString(R.string.sms_preview_attachment)
        // The picture's row is recognised by the attachment preview string among the content
        // descriptions, not among the texts.
        awaitMain { picture in thread.get().window.decorView.laidOut().semanticsOwner.unmergedRootSemanticsNode.descriptions() }
        thread.pause().stop().destroy()
        home.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun aFileTooBigForMmsPickedInTheThreadGoesToTheThreadsSmsBridgeRoom() {
        // The SMS bridge's room of thread 7: the user's, named by the thread's id and tagged as the bridge's.
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "7")) }
        // The room is tagged through the client API's room tags endpoint; the later summary query
        // filters on this same "android-sms" tag.
        program.askServer(program.session, "PUT", "user/${program.session.myUserId}/rooms/$roomId/tags/android-sms", "{}")
        Robolectric.setupContentProvider(RoomAttachmentPanelTest.DocumentsApp::class.java, "documents")
        // The file is 500_000 bytes of 'a'; the sent event's info.size must come out as that same
        // number.
        File(program.app.cacheDir, "minutes.txt").writeBytes(ByteArray(500_000) { 'a'.code.toByte() })
        val (home, thread) = openThreadFromHomesSmsInbox()
        // Counting the events now lets awaitServerEvent look only at events sent after this point.
        val before = program.serverEvents(roomId).size

        thread.get().clickNode { "Add" in it.descriptions() }
        thread.get().clickNode { "Files" in it.texts() }
        val picker = shadowOf(thread.get()).nextStartedActivity
        // Hands the picker's result back as if a document app had returned this URI.
        shadowOf(thread.get()).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents/minutes.txt")))
        val composer = (thread.get().supportFragmentManager.findFragmentByTag(NativeSMSRoomTimelineFragment::class.java.simpleName) as NativeSMSRoomTimelineFragment)
                .beeperMessageComposerViewModel
        // The file waits in the composer's Media mode as a single entry before it is sent.
        awaitMain { withState(composer) { (it as? ComposerMode.Media)?.images?.size } == 1 }
        // The program's own sync has brought the bridge room with its tag (on a loaded machine, maybe after the thread opened).
        awaitMain { program.session.roomService().getRoomSummaries(roomSummaryQueryParams { roomCategoryFilter = RoomCategoryFilter(null, null, null, roomTags = "android-sms") }).isNotEmpty() }
        // Sending only after the tagged room has synced, so the thread has a bridge room to send
        // the file into.
        thread.get().clickNode { "Send" in it.descriptions() }
        val content = program.awaitServerEvent(roomId, before, "m.room.message")
        // The size is read as a Number and passed through toInt, so the comparison does not depend
        // on which numeric type the JSON parser produced.
        assertEquals(listOf("m.file", "minutes.txt", 500_000), listOf(content["msgtype"], content["body"], ((content["info"] as Map<*, *>)["size"] as Number).toInt()))
        thread.pause().stop().destroy()
        home.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Compose lays out in draw passes, which don't run here: each wait lets the clock run and lays the screen out. */
    private fun View.laidOut() = composeRoot()!!.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); it.measureAndLayoutForTest() }

    /**
     * The phone's store holds a thread with a picture (an MMS with a caption) and a later SMS; the program started from
     * its launcher, home's drawer SMS entry shows the inbox, whose row of the thread (with its latest message) opens the
     * thread screen.
     */
    private fun openThreadFromHomesSmsInbox(): Pair<ActivityController<HomeActivity>, ActivityController<NativeSMSRoomDetailActivity>> {
        // Granting the permissions on the shadow application lets permission checks pass without
        // any prompt.
        shadowOf(program.app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS)
        // Fake providers take the place of the phone's SMS, thread and MMS stores under the system
        // authorities "sms", "mms-sms" and "mms".
        Robolectric.setupContentProvider(FakeSmsStore::class.java, "sms")
        Robolectric.setupContentProvider(SMSInboxRepositoryTest.FakeThreads::class.java, "mms-sms")
        Robolectric.setupContentProvider(MessageSenderMmsTest.FakeMmsStore::class.java, "mms")
        val resolver = program.app.contentResolver
        // The new MMS's id is the last segment of the URI that comes back; it is used to address
        // the MMS's parts.
        val mms = resolver.insert(Mms.Inbox.CONTENT_URI, ContentValues().apply {
            put(Mms.THREAD_ID, 7L); put(Mms.DATE, 100L); put(Mms.READ, 1); put(Mms.MESSAGE_BOX, Mms.MESSAGE_BOX_INBOX)
        })!!.lastPathSegment
        // The caption goes in first and the picture second; the picture-row test depends on this
        // order.
        resolver.insert(Uri.parse("content://mms/$mms/part"), ContentValues().apply { put(Mms.Part.CONTENT_TYPE, "text/plain"); put(Mms.Part.TEXT, "our cat") })
        resolver.insert(Uri.parse("content://mms/$mms/part"), ContentValues().apply { put(Mms.Part.CONTENT_TYPE, "image/png"); put(Mms.Part.CONTENT_LOCATION, "cat.png") })
        resolver.insert(Sms.Inbox.CONTENT_URI, ContentValues().apply {
            // The SMS date is 200_000 ms, which is 200 s and later than the MMS's 100 s. That
            // makes this SMS the thread's latest message, so the inbox row shows "cute, no?".
            put(Sms.THREAD_ID, 7L); put(Sms.ADDRESS, "+15550007"); put(Sms.BODY, "cute, no?"); put(Sms.DATE, 200_000L); put(Sms.READ, 1); put(Sms.TYPE, Sms.MESSAGE_TYPE_INBOX)
        })
        val home = program.startFromLauncher()
        val activity = home.get()
        // Opens the drawer, then picks the entry whose only text is the SMS bridge label.
        activity.clickNode { program.app.getString(R.string.home_open_drawer) in it.descriptions() }
        activity.clickNode { it.texts() == listOf(program.app.getString(R.string.bridge_android_sms)) }

        // Each call lays home out again and searches HomeDetailFragment's child fragments.
        // singleOrNull gives null until the inbox fragment is added, so the wait below keeps
        // trying.
        val row = {
            activity.window.decorView.laidOut()
            activity.supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().single().childFragmentManager.fragments
                    .filterIsInstance<NativeSmsListFragment>().singleOrNull()?.view?.laidOut()?.semanticsOwner?.unmergedRootSemanticsNode
                    ?.find { SemanticsActions.OnClick in it.config && "cute, no?" in it.texts() }
        }
        awaitMain { row() != null }
        // No contact is cached for the thread: the inbox names it as it names any such thread.
        assertTrue(row()!!.texts().toString(), "Unknown sender" in row()!!.texts())
        // Invokes the row's click action directly instead of dispatching a touch.
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        // The thread screen is built from the intent that the row's click started; the caller must
        // destroy both controllers.
        return home to Robolectric.buildActivity(NativeSMSRoomDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
    }
}
