/*
 * Drives the UnifiedPush receiver with broadcasts inside a signed-in program session. The first
 * test stores a room named Plans with bob joined and has bob send a message on the server. It then
 * broadcasts a MESSAGE whose payload names that event and expects a messaging notification titled
 * Plans from Bob. The second test installs a distributor package with a REGISTER receiver and
 * picks it in the notification settings. It answers the registration broadcast with a NEW_ENDPOINT
 * carrying the same token and expects one pusher whose key is that endpoint.
 */
package im.vector.app.core.pushers

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import im.vector.app.features.settings.openSettings
import im.vector.app.features.settings.tap
import org.robolectric.shadows.ShadowAlertDialog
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

/**
 * A UnifiedPush distributor's broadcasts reach the receiver, injected by the program's graph: a push shows the message's
 * notification, the endpoint given for the registration made when the distributor is chosen becomes the device's pusher.
 */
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
        // The map gives bob's stored membership and display name, which the notification later
        // shows as the sender.
        val roomId = program.storedRoom(CreateRoomParams(name = "Plans", invitedUserIds = listOf("@bob:localhost")),
                mapOf("@bob:localhost" to ("join" to "Bob")))
        val bob = program.otherAccount("bob")
        runBlocking { bob.roomService().joinRoom(roomId) }
        val eventId = program.sendMessageOnServer(bob, roomId, "t1", """{"msgtype":"m.text","body":"Lunch?"}""")

        // The payload takes the push gateway's notification shape; event_id and room_id point at
        // the message bob just sent.
        val message = """{"notification":{"event_id":"$eventId","room_id":"$roomId","sender":"@bob:localhost","counts":{"unread":1}}}"""
        // setPackage keeps the broadcast inside this app, so only its registered receiver gets it.
        program.app.sendBroadcast(Intent("org.unifiedpush.android.connector.MESSAGE").setPackage(program.app.packageName)
                .putExtra("bytesMessage", message.toByteArray()))

        val notifications = shadowOf(program.app.getSystemService(NotificationManager::class.java))
        // The notification is keyed by the room id as tag and by the room id's hashCode as id.
        awaitMain { notifications.getNotification(roomId, roomId.hashCode()) != null }
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notifications.getNotification(roomId, roomId.hashCode()))!!
        assertEquals("Plans", style.conversationTitle)
        assertEquals("Bob", style.messages.single().person!!.name)
    }

    @Test
    fun aDistributorChosenInTheSettingsGivesAnEndpointThatBecomesThisDevicesPusher() {
        val distributor = ComponentName("org.example.distributor", "org.example.distributor.RegisterReceiver")
        shadowOf(program.app.packageManager).run {
            installPackage(PackageInfo().apply {
                packageName = distributor.packageName
                applicationInfo = ApplicationInfo().apply { packageName = distributor.packageName; nonLocalizedLabel = "Distributor" }
            })
            addReceiverIfNotPresent(distributor)
            // With this filter, the receiver answers queries for the distributor REGISTER action.
            addIntentFilterForReceiver(distributor, IntentFilter("org.unifiedpush.android.distributor.REGISTER"))
        }
        val settings = program.openSettings()
        val notifications = settings.tap("SETTINGS_NOTIFICATIONS_KEY") as PreferenceFragmentCompat
        notifications.findPreference<Preference>("SETTINGS_NOTIFICATION_METHOD_KEY")!!.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)

        // the distributor gets the app's registration and answers with the endpoint it pushes to
        awaitMain { shadowOf(program.app).broadcastIntents.any { it.`package` == distributor.packageName } }
        // last picks the newest broadcast to the distributor; its token is sent back unchanged
        // with the endpoint.
        val registration = shadowOf(program.app).broadcastIntents.last { it.`package` == distributor.packageName }
        // Path /up/device-1 on the test server's own port becomes the push key.
        val endpoint = "http://127.0.0.1:${program.server.port}/up/device-1"
        program.app.sendBroadcast(Intent("org.unifiedpush.android.connector.NEW_ENDPOINT").setPackage(program.app.packageName)
                .putExtra("token", registration.getStringExtra("token")).putExtra("endpoint", endpoint))

        // Polls the server's pusher list until the registration has been posted.
        awaitMain { runBlocking { program.session.pushersService().getPushers() }.isNotEmpty() }
        val pusher = runBlocking { program.session.pushersService().getPushers() }.single()
        assertEquals(endpoint, pusher.pushKey)
        // the gateway the endpoint's server names, as discovered there
        assertEquals("http://127.0.0.1:${program.server.port}/_matrix/push/v1/notify", pusher.data.url)
        settings.finish()
    }
}
