/*
 * Starts alice's session, has a second account, bob, create three rooms that alice joins, then
 * records the push events her sync reports. Messages are placed on the server directly. The garden
 * is muted, and hall gets alice's own text and a notice, so only bob's text in the kitchen should
 * be reported. The listener keeps only reports that name rooms, so reports from syncs with nothing
 * to notify do not fill the queue.
 */
package org.gallarel.android.sdk.internal.session.pushrules

import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.pushrules.PushEvents
import org.gallarel.android.sdk.api.session.pushrules.PushRuleService
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The push rules of the program's session, as the chat server stand-in keeps them, applied to what its sync brings. */
@RunWith(RobolectricTestRunner::class)
class DefaultPushRuleServiceTest {
    private val program = ProgramSession()
    private val alice = program.session

    @After
    fun tearDown() {
        // The test starts the sync itself, so it stops it before the program closes.
        alice.syncService().stop()
        program.close()
    }

    private fun send(sender: Session, roomId: String, msgtype: String, body: String) {
        // The body and msgtype go into the JSON unescaped, so they must contain no quotes or
        // backslashes.
        program.sendMessageOnServer(sender, roomId, body, """{"msgtype":"$msgtype","body":"$body"}""")
    }

    @Test
    fun theRoomsOfASyncsEventsThatTheAccountsRulesNotifyAreTold() {
        val bob = program.otherAccount("bob")
        // Each room is created by bob with alice invited, and alice joins it at once;
        // destructuring gives the three room ids in name order.
        val (kitchen, garden, hall) = listOf("Kitchen", "Garden", "Hall").map { name ->
            runBlocking {
                bob.roomService().createRoom(CreateRoomParams(name = name, invitedUserIds = listOf(alice.myUserId)))
                        .also { alice.roomService().joinRoom(it) }
            }
        }
        val told = LinkedBlockingQueue<PushEvents>()
        alice.pushRuleService().addPushRuleListener(object : PushRuleService.PushRuleListener {
            override fun onEvents(pushEvents: PushEvents) {
                if (pushEvents.roomIds.isNotEmpty()) told += pushEvents
            }
        })
        alice.syncService().start()
        // The mute is set on alice's room object, so it must wait until her sync has brought the
        // garden.
        awaitMain { alice.getRoom(garden) != null }
        // The garden is muted; a notice notifies nobody (the server's default rules), nor does the user's own message.
        runBlocking { alice.getRoom(garden)!!.notificationService().setRoomNotificationState(RoomNotificationState.MUTE) }

        send(bob, kitchen, "m.text", "hi")
        send(bob, garden, "m.text", "hi")
        send(alice, hall, "m.text", "hi")
        send(bob, hall, "m.notice", "beep")

        // The first report must name the kitchen alone within ten seconds, and the following
        // second must bring no other report.
        assertEquals(PushEvents(listOf(kitchen)), told.poll(10, TimeUnit.SECONDS))
        assertEquals(null, told.poll(1, TimeUnit.SECONDS))
    }
}
