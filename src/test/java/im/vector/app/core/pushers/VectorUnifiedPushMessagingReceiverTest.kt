package im.vector.app.core.pushers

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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A UnifiedPush distributor's broadcast reaches the receiver, injected by the program's graph, which shows the message's notification. */
@RunWith(RobolectricTestRunner::class)
class VectorUnifiedPushMessagingReceiverTest {
    private val program = ProgramSession()

    @After
    fun tearDown() {
        program.session.syncService().stop()
        program.close()
    }

    @Test
    fun aDistributorsPushShowsTheMessagesNotification() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Plans", invitedUserIds = listOf("@bob:localhost")),
                mapOf("@bob:localhost" to ("join" to "Bob")))
        val bob = program.otherAccount("bob")
        runBlocking { bob.roomService().joinRoom(roomId) }
        val eventId = program.sendMessageOnServer(bob, roomId, "t1", """{"msgtype":"m.text","body":"Lunch?"}""")

        val message = """{"notification":{"event_id":"$eventId","room_id":"$roomId","sender":"@bob:localhost","counts":{"unread":1}}}"""
        program.app.sendBroadcast(Intent("org.unifiedpush.android.connector.MESSAGE").setPackage(program.app.packageName)
                .putExtra("bytesMessage", message.toByteArray()))

        val notifications = shadowOf(program.app.getSystemService(NotificationManager::class.java))
        awaitMain { notifications.getNotification(roomId, roomId.hashCode()) != null }
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notifications.getNotification(roomId, roomId.hashCode()))!!
        assertEquals("Plans", style.conversationTitle)
        assertEquals("Bob", style.messages.single().person!!.name)
    }
}
