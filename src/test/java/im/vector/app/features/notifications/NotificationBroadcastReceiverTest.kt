/*
 * Checks that the mark-as-read action on a room's notification, sent as a broadcast to
 * NotificationBroadcastReceiver, clears the room's unread count and cancels the notification. The
 * test creates a room through the session and writes its summary, with two notifications, straight
 * into the session's Realm store. It then posts a notification for that room and sends the
 * broadcast. Finally it idles the main looper until the notification is gone or about three
 * seconds have passed.
 */
package im.vector.app.features.notifications

import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import im.vector.app.core.resources.BuildMeta
import im.vector.app.test.ProgramSession
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.internal.session.DefaultSessionManager
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.concurrent.thread

/** The notification actions' receiver, reached by the broadcast its notifications send and injected by the program's graph. */
@RunWith(RobolectricTestRunner::class)
class NotificationBroadcastReceiverTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun markAsReadFromTheNotificationReadsTheRoomAndRemovesItsNotification() {
        val app = program.app
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Plans")) }
        // Built from the session's directory under filesDir and the user id, so the Realm opened
        // below is the store the session reads its room summaries from.
        val store = DefaultSessionManager.sessionRealmConfiguration(File(app.filesDir, program.session.sessionId), program.session.myUserId)
        // The write runs on its own thread, and join() waits for it, so the summary is stored
        // before the notification and the broadcast follow.
        thread {
            Realm.getInstance(store).use { realm ->
                realm.executeTransaction { it.insertOrUpdate(RoomSummaryEntity(roomId = roomId, displayName = "Plans", membershipStr = "join", notificationCount = 2)) }
            }
        }.join()
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // Tagged with the room id and numbered by its hash, so the shadow manager holds exactly
        // one notification before the broadcast.
        notifications.notify(roomId, roomId.hashCode(), NotificationCompat.Builder(app, "messages").setSmallIcon(android.R.drawable.stat_notify_chat).build())

        // An explicit intent to the receiver class, with the action string taken from
        // NotificationActionIds and the room under the "roomID" extra.
        app.sendBroadcast(Intent(app, NotificationBroadcastReceiver::class.java).setAction(NotificationActionIds(BuildMeta()).markRoomRead).putExtra("roomID", roomId))

        // At most 150 rounds of idling plus a 20 ms sleep, about 3 seconds in all. The loop stops
        // early once the shadow shows no notifications.
        for (i in 0 until 150) {
            ShadowLooper.idleMainLooper()
            if (shadowOf(notifications).size() == 0) break
            Thread.sleep(20)
        }
        // The loop ends silently on timeout, so this assertion is the one that reports a
        // notification that was never removed.
        assertEquals(0, shadowOf(notifications).size())
        // The summary was written with notificationCount = 2, so reading 0 here shows the receiver
        // marked the room read.
        assertEquals(0, program.session.roomService().getRoomSummary(roomId)!!.unreadCount)
    }
}
