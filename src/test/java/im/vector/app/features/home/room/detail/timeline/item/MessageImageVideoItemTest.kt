/*
 * Runs an image's timeline row through the real room screen. In each test bob creates a room that
 * invites the user, the user joins, and bob posts events before the launcher start so the first
 * sync already has them. The first test finds the image row by event id and waits for the quoted
 * reply in the row's compose content. It then invokes the click of the innermost thumbs-up node
 * and checks that a reaction reached the server. The second uploads 64 bytes as a PNG, posts an
 * image pointing at the returned content URI, waits for the thumbnail to be drawn, and checks that
 * a tap starts the attachment viewer.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.content.ComponentName
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.media.VectorAttachmentViewerActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.all
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.composeRoot
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.serverEvents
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * An image's row in the room's timeline (its compose chain, MessageImageVideoItemBind1): in a group, the quote of the
 * message it replies to over it, its reactions under it, where a tap on another's reaction gives the user's own; in a
 * direct chat, the picture downloaded from the server, which a tap opens in the viewer. Bob makes the room on the chat server stand-in; alice's program from
 * the launcher syncs it and home opens it.
 */
@RunWith(RobolectricTestRunner::class)
class MessageImageVideoItemTest {
    private val program = ProgramSession()

    /**
     * Kept so tearDown can take the screens down; they stay null if a test fails before opening
     * them.
     */
    private var home: ActivityController<HomeActivity>? = null
    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        // The room screen goes before home; the main looper then runs for a second before the
        // program closes.
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun anImageShowsTheQuoteOfWhatItRepliesToAndItsReactionsGiveTheUsersOwn() {
        val bob = program.otherAccount("bob")
        val roomId = runBlocking {
            // The user joins inside the same blocking call, right after bob's room exists.
            bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                    .also { program.session.roomService().joinRoom(it) }
        }
        val messageId = program.sendMessageOnServer(bob, roomId, "m1", """{"msgtype":"m.text","body":"Show me the cat"}""")
        // The image replies to the first message through m.in_reply_to and declares a 64 by 48
        // size.
        val imageId = program.sendMessageOnServer(bob, roomId, "m2", """{"msgtype":"m.image","body":"cat.png","url":"mxc://localhost/cat",""" +
                """"info":{"w":64,"h":48},"m.relates_to":{"m.in_reply_to":{"event_id":"$messageId"}}}""")
        // The last argument sends this content as an m.reaction event that annotates the image.
        program.sendMessageOnServer(bob, roomId, "b1", """{"m.relates_to":{"rel_type":"m.annotation","event_id":"$imageId","key":"👍"}}""", "m.reaction")
        home = program.startFromLauncher()
        val activity = home!!.get().openRoom("Lobby").also { screen = it }.get()

        // Looked up on every call, since the row's view can be rebound as the timeline updates.
        fun row() = activity.awaitTimelineRow { it is MessageImageVideoItem_ && it.attributes().informationData.eventId == imageId }
        val quote = row().findViewById<ComposeView>(R.id.messageContentView)!!
        // The quote counts as shown once the sender "bob" is in the compose semantics and the
        // quoted text is in a TextView inside the same view.
        awaitMain {
            quote.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.texts()?.contains("bob") == true &&
                    quote.all().any { it is TextView && it.text.toString() == "Show me the cat" }
        }

        val before = program.serverEvents(roomId).size
        var pill: (() -> Boolean)? = null
        awaitMain {
            // Retried until the compose content exists and holds the reaction.
            val reactions = row().findViewById<ComposeView>(R.id.messageContentView)?.composeRoot() ?: return@awaitMain false
            // The innermost clickable node with the reaction: the whole message is clickable too.
            fun SemanticsNode.pill(): SemanticsNode? = children.firstNotNullOfOrNull { it.pill() } ?: takeIf { SemanticsActions.OnClick in config && "👍" in texts() }
            // The click action is read from the node's semantics and invoked directly rather than
            // through a touch.
            pill = reactions.semanticsOwner.unmergedRootSemanticsNode.pill()?.config?.get(SemanticsActions.OnClick)?.action
            pill != null
        }
        pill!!.invoke()
        // Waits only on events after the earlier count, so bob's own reaction is not matched.
        val reaction = program.awaitServerEvent(roomId, before, "m.reaction")
        assertEquals(mapOf("rel_type" to "m.annotation", "event_id" to imageId, "key" to "👍"), reaction["m.relates_to"])
    }

    @Test
    fun inADirectChatAnImageShowsItsPictureFromTheServerAndATapOpensTheViewer() {
        val bob = program.otherAccount("bob")
        val roomId = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(invitedUserIds = listOf(program.session.myUserId), isDirect = true))
                    .also { program.session.roomService().joinRoom(it) }
        }
        // Bob uploads 64 zero bytes as image/png with his own token.
        val upload = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/media/r0/upload")
                .header("Authorization", "Bearer ${bob.sessionParams.credentials.accessToken}").post(ByteArray(64).toRequestBody("image/png".toMediaType())).build()
        // Takes the first content URI in the response body, up to the closing quote.
        val url = OkHttpClient().newCall(upload).execute().use { Regex("mxc://[^\"]+").find(it.body!!.string())!!.value }
        program.sendMessageOnServer(bob, roomId, "m1", """{"msgtype":"m.image","body":"cat.png","url":"$url","info":{"mimetype":"image/png","w":64,"h":48}}""")
        home = program.startFromLauncher()
        // The direct room has no name, and openRoom looks it up as "bob".
        val activity = home!!.get().openRoom("bob").also { screen = it }.get()

        // isDirect singles out the image row of the direct chat.
        fun row() = activity.awaitTimelineRow { it is MessageImageVideoItem_ && it.attributes().informationData.isDirect }
        // A drawable on the thumbnail means the picture was downloaded and bound.
        awaitMain { row().findViewById<ImageView>(R.id.messageThumbnailView)?.drawable != null }
        row().findViewById<ImageView>(R.id.messageThumbnailView)!!.performClick()
        // The tap starts VectorAttachmentViewerActivity from the room screen.
        assertEquals(ComponentName(activity, VectorAttachmentViewerActivity::class.java), shadowOf(activity).nextStartedActivity.component)
    }
}
