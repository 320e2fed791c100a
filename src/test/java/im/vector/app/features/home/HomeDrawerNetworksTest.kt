/*
 * Gives the signed-in account two rooms, one shared with bob and given an m.bridge state event
 * naming a protocol, then opens home and drives its Compose drawer. Two messages from bob make the
 * room's unread count before the screen opens. The test waits for the chat-network bar's view
 * model to list networks, opens the drawer by its content description and finds the network's
 * entry by its texts. It clicks that entry and reads the room list's RecyclerView to see home keep
 * only the bridged room.
 */
package im.vector.app.features.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.room.list.RoomListFragment
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.clickNode
import im.vector.app.test.composeRoot
import im.vector.app.test.descriptions
import im.vector.app.test.find
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.sync
import im.vector.app.test.texts
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Home's drawer on the program's graph: a room bridged to Telegram (its `m.bridge` state) puts the Telegram network in
 * the drawer, with the room's unread messages; picking it leaves only that network's rooms on home.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDrawerNetworksTest {

    @Test
    fun theDrawerListsTheChatNetworksWithTheirUnreadCountsAndAPickFiltersHome() = ProgramSession().use { program ->
        val bob = program.otherAccount("bob")
        val session = program.session
        // bob is invited so that he can join and send the messages that later show as unread.
        val telegram = runBlocking { session.roomService().createRoom(CreateRoomParams(name = "Gamers", invitedUserIds = listOf(bob.myUserId))) }
        runBlocking { session.roomService().createRoom(CreateRoomParams(name = "Lunch")) }
        runBlocking { bob.roomService().joinRoom(telegram) }
        program.sync()
        runBlocking { session.getRoom(telegram)!!.stateService().sendStateEvent("m.bridge", "telegram", mapOf("protocol" to mapOf("id" to "telegram"))) }
        program.sendMessageOnServer(bob, telegram, "t1", """{"msgtype":"m.text","body":"gg"}""")
        // Each message has its own transaction id; together they give the count of 2 that the
        // entry must show.
        program.sendMessageOnServer(bob, telegram, "t2", """{"msgtype":"m.text","body":"again?"}""")
        // This sync brings the state event and both messages into the local store before home
        // opens.
        program.sync()

        val screen = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, false)).setup()
        val activity = screen.get()
        val home = { activity.supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().singleOrNull() }
        // The list is measured and laid out by hand at 1000 by 3000 so that its rows exist, then
        // each row's roomNameView is read. A missing fragment or view yields an empty list, not an
        // error, so awaitMain can keep polling.
        fun roomNames() = home()?.childFragmentManager?.fragments?.filterIsInstance<RoomListFragment>()?.singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.roomListView)
                ?.apply { measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 3000) }
                ?.let { list -> (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.roomNameView)?.text?.toString() } }.orEmpty()
        // The drawer is opened only after the bar has networks, so the entry lookup below is not
        // racing an empty list.
        awaitMain { home()?.chatNetworkBarViewModel?.stateFlow?.value?.networks?.isNotEmpty() == true }
        activity.clickNode { program.app.getString(R.string.home_open_drawer) in it.descriptions() }
        // The whole unmerged semantics tree is searched for a node whose texts are exactly the
        // network's name followed by its unread count.
        val entry = { activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.find { it.texts() == listOf("Telegram", "2") } }
        awaitMain { entry() != null }

        activity.clickNode { it.texts() == listOf("Telegram", "2") }
        awaitMain { roomNames() == listOf("Gamers") }
        // After the pick, the bar's state holds the network's space id as the selected one.
        assertEquals("!_beeper_telegram", home()!!.chatNetworkBarViewModel.stateFlow.value.selectedNetworkId)
        screen.pause().stop().destroy()
        awaitMain { true }
    }
}
