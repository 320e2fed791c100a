/*
 * Drives the real home and room screens under Robolectric against a local server to check how a
 * text message's timeline row renders. Another account creates a room and invites the session's
 * user, who joins it; events are then put on the server, the program is started from the launcher,
 * and the room is opened from home. Each test finds its row by predicate, reads the Compose
 * semantics tree inside the row's content view, and for link previews taps the preview and reads
 * the clipboard. tearDown ends the screens before closing the session.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.content.ClipboardManager
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.askServer
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.composeRoot
import im.vector.app.test.descriptions
import im.vector.app.test.find
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.startFromLauncher
import im.vector.app.test.texts
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.security.MessageDigest
import java.time.Duration
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * A text's row in the room's timeline: the preview of its link that bob's client attached (the page's site name, address
 * and image, the image downloaded from the chat server stand-in); alice's program from the launcher syncs the room and
 * home opens it.
 */
@RunWith(RobolectricTestRunner::class)
class MessageTextItemTest {
    /**
     * JUnit creates one instance per test method, so each test gets its own session; tearDown
     * closes it as its last step.
     */
    private val program = ProgramSession()

    /**
     * Set once the test starts the screens, so tearDown can end them. They stay null if a test
     * fails earlier, which is why tearDown uses safe calls.
     */
    private var home: ActivityController<HomeActivity>? = null
    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        // The room screen ends before home. The looper is then idled for a second so that work
        // posted by the lifecycle runs before the session closes.
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aMessageShowsItsTextInItsBubbleWithItsTime() {
        val bob = program.otherAccount("bob")
        // The room id is the result of createRoom; also joins it as the session's user without
        // changing the value.
        val roomId = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                    .also { program.session.roomService().joinRoom(it) }
        }
        // Alice's message, two hours back: the room's first by time, its time shown before bob's events.
        program.askServer(program.session, "PUT", "rooms/$roomId/send/m.room.message/m1?ts=${System.currentTimeMillis() - 7_200_000L}",
                """{"msgtype":"m.text","body":"Lunch at two"}""")
        // openRoom's controller is kept in screen so tearDown can destroy it.
        home = program.startFromLauncher()
        val activity = home!!.get().openRoom("Lobby").also { screen = it }.get()

        // The row predicate fills this in as a side effect, so the next step can read the model's
        // attributes.
        var model: MessageTextItem_? = null
        awaitMain {
            // The predicate matches a text item whose message is the body. The trailing != null
            // turns the also result into the Boolean the predicate needs.
            val content = activity.awaitTimelineRow { m -> (m as? MessageTextItem_)?.takeIf { it.message()?.toString() == "Lunch at two" }?.also { model = it } != null }
                    .findViewById<ComposeView>(R.id.messageContentView)!!
            // The time string comes from the model's own information data. The check expects the
            // body in the classic TextView and that same time string among the Compose texts of
            // the content view.
            val time = model!!.attributes().informationData.time.toString()
            content.findViewById<TextView>(R.id.messageTextView)?.text?.toString() == "Lunch at two" &&
                    content.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.texts()?.contains(time) == true
        }
    }

    @Test
    fun aMessageWithALinkShowsItsPreviewWhoseTapCopiesTheLink() {
        val bob = program.otherAccount("bob")
        val roomId = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                    .also { program.session.roomService().joinRoom(it) }
        }
        // Uploads 64 bytes as image/png with the other account's access token.
        val upload = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/media/r0/upload")
                .header("Authorization", "Bearer ${bob.sessionParams.credentials.accessToken}").post(ByteArray(64).toRequestBody("image/png".toMediaType())).build()
        // The first mxc URI in the JSON response becomes the preview image. use closes the
        // response.
        val image = OkHttpClient().newCall(upload).execute().use { Regex("mxc://[^\"]+").find(it.body!!.string())!!.value }
        // The preview entry matches the bare link text but carries the full https URL, a site name
        // and the uploaded image.
        val messageId = program.sendMessageOnServer(bob, roomId, "m1", """{"msgtype":"m.text","body":"See example.org/garden","com.beeper.linkpreviews":""" +
                """[{"matched_url":"example.org/garden","og:url":"https://example.org/garden","og:site_name":"Garden club","og:image":"$image"}]}""")
        home = program.startFromLauncher()
        val activity = home!!.get().openRoom("Lobby").also { screen = it }.get()

        var preview: ComposeView? = null
        // Passes once the preview shows both the site name and the URL as text, and also carries
        // the site name as a content description.
        awaitMain {
            preview = activity.awaitTimelineRow { it is MessageTextItem_ && it.attributes().informationData.eventId == messageId }
                    .findViewById(R.id.messageContentView)
            // Returns false while the row has no Compose root yet.
            val root = preview?.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode ?: return@awaitMain false
            root.texts().containsAll(listOf("Garden club", "https://example.org/garden")) && "Garden club" in root.descriptions()
        }
        // Lets pending main-thread work run for 500 ms before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The click action of the node holding the site name is invoked directly, with no touch
        // events dispatched.
        preview!!.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.find { SemanticsActions.OnClick in it.config && "Garden club" in it.texts() }!!
                .config[SemanticsActions.OnClick].action!!.invoke()
        awaitMain { program.app.getSystemService(ClipboardManager::class.java)?.primaryClip != null }
        // The clipboard is expected to hold the og:url value, not the matched text shown in the
        // body.
        assertEquals("https://example.org/garden", program.app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aLinkPreviewsEncryptedImageShowsOnlyWhenItsFileHasTheHashItsMessageGives() {
        val bob = program.otherAccount("bob")
        val roomId = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                    .also { program.session.roomService().joinRoom(it) }
        }
        // A 32-byte key selects AES-256. The IV is the 16-byte initial counter block for CTR mode.
        val key = ByteArray(32) { it.toByte() }
        val iv = ByteArray(16)
        // CTR without padding keeps the length, so the 64-byte input gives a 64-byte file.
        val file = Cipher.getInstance("AES/CTR/NoPadding").run { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv)); doFinal(ByteArray(64)) }
        // The SHA-256 of the encrypted bytes, in unpadded standard Base64, is the form the hashes
        // field carries.
        val hash = Base64.getEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(file))
        // Both previews give the file's hash; the pond's file on the server has one byte changed.
        val (garden, pond) = listOf("garden" to file, "pond" to file.copyOf().also { it[0] = (it[0] + 1).toByte() }).map { (page, bytes) ->
            val upload = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/media/r0/upload")
                    .header("Authorization", "Bearer ${bob.sessionParams.credentials.accessToken}").post(bytes.toRequestBody("application/octet-stream".toMediaType())).build()
            // Each upload returns its own mxc URI, so each preview points at a different stored
            // file.
            val image = OkHttpClient().newCall(upload).execute().use { Regex("mxc://[^\"]+").find(it.body!!.string())!!.value }
            // The key goes into k as unpadded URL-safe Base64, the IV as unpadded standard Base64.
            // Both previews carry the same hash, and the map returns each message's event id for
            // the destructuring above.
            program.sendMessageOnServer(bob, roomId, page, """{"msgtype":"m.text","body":"See example.org/$page","com.beeper.linkpreviews":[{"og:url":""" +
                    """"https://example.org/$page","beeper:image:encryption":{"url":"$image","key":{"k":"${Base64.getUrlEncoder().withoutPadding().encodeToString(key)}"},""" +
                    """"iv":"${Base64.getEncoder().withoutPadding().encodeToString(iv)}","hashes":{"sha256":"$hash"}}}]}""")
        }
        home = program.startFromLauncher()
        val activity = home!!.get().openRoom("Lobby").also { screen = it }.get()

        // Returns the Compose texts of that event's content view, or an empty list if any step
        // yields null.
        fun texts(eventId: String) = activity.awaitTimelineRow { it is MessageTextItem_ && it.attributes().informationData.eventId == eventId }
                .findViewById<ComposeView>(R.id.messageContentView)?.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.texts().orEmpty()
        awaitMain { "https://example.org/garden" in texts(garden) }
        // The pond's preview loads at the same time: a second more for it.
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        // For the file whose bytes do not match the hash, the preview URL is expected not to
        // appear at all.
        assertFalse("https://example.org/pond" in texts(pond))
    }
}
