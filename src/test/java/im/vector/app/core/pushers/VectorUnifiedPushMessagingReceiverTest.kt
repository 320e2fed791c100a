package im.vector.app.core.pushers

import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.storedRoom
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
        val send = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/client/r0/rooms/$roomId/send/m.room.message/t1")
                .header("Authorization", "Bearer ${bob.sessionParams.credentials.accessToken}")
                .put("""{"msgtype":"m.text","body":"Lunch?"}""".toRequestBody("application/json".toMediaType())).build()
        val eventId = OkHttpClient().newCall(send).execute().use { it.body!!.string() }.substringAfter("\"event_id\":\"").substringBefore('"')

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
