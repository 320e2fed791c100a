package im.vector.app.features.notifications

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import im.vector.app.core.resources.BuildMeta
import im.vector.app.test.ComponentTestApp
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.read.ReadService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class NotificationBroadcastReceiverTest {

    @Test
    fun markAsReadFromTheNotificationReadsTheRoomAndRemovesItsNotification() {
        val app = ApplicationProvider.getApplicationContext<ComponentTestApp>()
        val read = mutableListOf<String>()
        val graph = TestGraph(app, signedIn(object : Session by testSession("@alice:example.org") {
            override fun getRoom(roomId: String) = object : Room by unimplemented<Room>() {
                override fun readService() = object : ReadService by unimplemented<ReadService>() {
                    override suspend fun markAsRead() { read += roomId }
                }
            }
        }))
        val actionIds = NotificationActionIds(BuildMeta())
        app.component = object : NotificationBroadcastReceiver_GeneratedInjector {
            override fun injectNotificationBroadcastReceiver(receiver: NotificationBroadcastReceiver) {
                NotificationBroadcastReceiver_MembersInjector.injectActiveSessionHolder(receiver, graph.activeSessionHolder)
                NotificationBroadcastReceiver_MembersInjector.injectAnalyticsTracker(receiver, unimplemented())
                NotificationBroadcastReceiver_MembersInjector.injectClock(receiver, graph.clock)
                NotificationBroadcastReceiver_MembersInjector.injectActionIds(receiver, actionIds)
                NotificationBroadcastReceiver_MembersInjector.injectBeeperNotifier(receiver, graph.notifier)
            }
        }
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        notifications.notify("!room:example.org", "!room:example.org".hashCode(),
                NotificationCompat.Builder(app, "messages").setSmallIcon(android.R.drawable.stat_notify_chat).build())

        app.sendBroadcast(Intent(app, NotificationBroadcastReceiver::class.java).setAction(actionIds.markRoomRead).putExtra("roomID", "!room:example.org"))

        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (read.isNotEmpty() && shadowOf(notifications).size() == 0) break
            Thread.sleep(20)
        }
        assertEquals(listOf("!room:example.org"), read)
        assertEquals(0, shadowOf(notifications).size())
    }
}
