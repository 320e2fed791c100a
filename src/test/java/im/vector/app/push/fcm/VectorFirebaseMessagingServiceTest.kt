package im.vector.app.push.fcm

import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.storedRoom
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The push service, started as the system hands it a push and injected by the program's graph, shows the message's notification. */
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
        val roomId = program.storedRoom(CreateRoomParams(name = "Plans", invitedUserIds = listOf("@bob:localhost")),
                mapOf("@bob:localhost" to ("join" to "Bob")))
        val bob = program.otherAccount("bob")
        runBlocking { bob.roomService().joinRoom(roomId) }
        val eventId = program.sendMessageOnServer(bob, roomId, "t1", """{"msgtype":"m.text","body":"Lunch?"}""")

        val push = Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("room_id", roomId).putExtra("event_id", eventId).putExtra("sender", "@bob:localhost").putExtra("from", "1234")
        Robolectric.buildService(VectorFirebaseMessagingService::class.java, push).create().startCommand(0, 1)

        val notifications = shadowOf(program.app.getSystemService(NotificationManager::class.java))
        awaitMain { notifications.getNotification(roomId, roomId.hashCode()) != null }
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notifications.getNotification(roomId, roomId.hashCode()))!!
        assertEquals("Plans", style.conversationTitle)
        // the client has no encryption engine, so the body is not read from the event: the message shows as such
        assertEquals("Message", style.messages.single().text)
        assertEquals("Bob", style.messages.single().person!!.name)
    }
}
