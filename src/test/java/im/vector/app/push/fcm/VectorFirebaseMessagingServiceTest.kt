/*
 * Checks how the push service handles what Firebase Messaging delivers. A push for a message must
 * show that room's notification with the sender's name. A new token must register this device's
 * pusher with the server. Each push or token arrives as the intent Firebase would deliver. The
 * notifications are then read back through `MessagingStyle`. A further test drives the graph's
 * notifier directly to check how a room's notification lines are capped and replaced.
 */
package im.vector.app.push.fcm

import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.deliverThroughFirebase
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.storedRoom
import kotlinx.coroutines.runBlocking
import im.vector.app.features.notifications.v2.extras.NotificationContent
import im.vector.app.features.notifications.v2.extras.NotificationInformation
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The push service, started by Firebase Messaging as Google's push service hands it a push or a token and injected by
 * the program's graph: a push shows the message's notification, a token becomes the device's pusher.
 */
@RunWith(RobolectricTestRunner::class)
class VectorFirebaseMessagingServiceTest {
    private val program = ProgramSession()

    @After
    fun tearDown() {
        program.session.syncService().stop()
        program.close()
    }

    @Test
    fun aPushForAMessageShowsItsNotificationUnderTheRoomWithItsSender() {
        // Stores the room locally with the invited account already joined as "Bob". The
        // notification's sender name is taken from that membership.
        val roomId = program.storedRoom(CreateRoomParams(name = "Plans", invitedUserIds = listOf("@bob:localhost")),
                mapOf("@bob:localhost" to ("join" to "Bob")))
        val bob = program.otherAccount("bob")
        runBlocking { bob.roomService().joinRoom(roomId) }
        // `t1` is the transaction id of the send, and the returned event id is what the push
        // refers to.
        val eventId = program.sendMessageOnServer(bob, roomId, "t1", """{"msgtype":"m.text","body":"Lunch?"}""")

        // Carries only ids and no message body, so the client has to look the event up itself.
        program.deliverThroughFirebase(Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("room_id", roomId).putExtra("event_id", eventId).putExtra("sender", "@bob:localhost").putExtra("from", "1234"))

        val notifications = shadowOf(program.app.getSystemService(NotificationManager::class.java))
        // Notifications are tagged by room id, and their id is that id's `hashCode()`. The same
        // pair finds them in both tests.
        awaitMain { notifications.getNotification(roomId, roomId.hashCode()) != null }
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notifications.getNotification(roomId, roomId.hashCode()))!!
        assertEquals("Plans", style.conversationTitle)
        // the client has no encryption engine, so the body is not read from the event: the message shows as such
        assertEquals("Message", style.messages.single().text)
        assertEquals("Bob", style.messages.single().person!!.name)
    }

    @Test
    fun aDecryptedMessageReplacesItsOwnLineInARoomsNotificationPastItsTwentyFiveLines() {
        val notifier = program.graph.beeperNotifier.get()
        runBlocking {
            (1..26).forEach { notifier.notify(NotificationInformation("!r:localhost", "e$it", "@alice:localhost", null, content = NotificationContent("Message $it"))) }
        }
        // Replaces the text of `e2` in place instead of adding a new line.
        notifier.update("!r:localhost", "e2", NotificationContent("Lunch?"))

        val notification = shadowOf(program.app.getSystemService(NotificationManager::class.java)).getNotification("!r:localhost", "!r:localhost".hashCode())
        val lines = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)!!.messages.map { it.text.toString() }
        // A room keeps at most 25 lines, so `e1` is dropped and `e2` to `e26` remain. `e2` now
        // reads "Lunch?", followed by the 24 lines from 3 to 26.
        assertEquals(listOf("Lunch?") + (3..26).map { "Message $it" }, lines)
    }

    @Test
    fun aNewTokenBecomesThisDevicesPusherAtTheServer() {
        program.deliverThroughFirebase(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))

        // The pusher is registered asynchronously, so the test polls the server until it lists
        // one.
        awaitMain { runBlocking { program.session.pushersService().getPushers() }.isNotEmpty() }
        val pusher = runBlocking { program.session.pushersService().getPushers() }.single()
        assertEquals("fcm-token-1", pusher.pushKey)
        // The push gateway URL points at the test server's own port, and the pusher's key is the
        // token that was delivered.
        assertEquals("http://127.0.0.1:${program.server.port}/_matrix/push/v1/notify", pusher.data.url)
    }
}
