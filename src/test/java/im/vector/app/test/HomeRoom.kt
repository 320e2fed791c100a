package im.vector.app.test

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.MainActivity
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.list.RoomListFragment
import im.vector.app.features.home.room.list.actions.RoomListQuickActionsBottomSheet
import im.vector.app.features.roomprofile.RoomProfileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.gallarel.android.sdk.api.session.Session
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The program started anew from its launcher, as its user would: the launcher restores the user's last sign-in (the
 * user signs in again first when another account signed in after them), whose session syncs by itself; home comes up.
 * The caller ends home and stops [activeSession]'s sync.
 */
fun ProgramSession.startFromLauncher(): ActivityController<HomeActivity> {
    if (graph.authenticationService.getLastAuthenticatedSession() !== session) otherAccount(user, password)
    graph.activeSessionHolder.get().clearActiveSession()
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
    val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
    awaitMain { main.get().isFinishing }
    val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
    main.pause().stop().destroy()
    return home
}

/**
 * Waits for the session's next request that the server refuses (its sync tries again a little later), then runs the
 * main looper a while, for the shown screens to answer it.
 */
fun ProgramSession.awaitNextRefusal() {
    val refused = CoroutineScope(Dispatchers.Unconfined).async { graph.provideSessionListener().globalErrors.first() }
    awaitMain { refused.isCompleted }
    repeat(10) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(100)
    }
}

/** The session the program runs on (after [startFromLauncher], the one the launcher restored). */
val ProgramSession.activeSession: Session get() = graph.activeSessionHolder.get().getActiveSession()

/** Home's row of the room named [name], once the session's sync has brought it, laid out. */
internal fun HomeActivity.roomRow(name: String): View {
    var row: View? = null
    awaitMain {
        val list = supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().singleOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<RoomListFragment>()?.singleOrNull()?.view?.findViewById<RecyclerView>(R.id.roomListView) ?: return@awaitMain false
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        row = list.children.firstOrNull { it.findViewById<TextView>(R.id.roomNameView)?.text?.toString() == name }
        row != null
    }
    return row!!
}

/** Taps the row of the room named [name] on home, once the session's sync has brought it, and opens the room screen that the tap starts. */
fun HomeActivity.openRoom(name: String): ActivityController<RoomDetailActivity> {
    roomRow(name).performClick()
    awaitMain { shadowOf(this).peekNextStartedActivity() != null }
    return Robolectric.buildActivity(RoomDetailActivity::class.java, shadowOf(this).nextStartedActivity).setup()
}

/** Long-presses home's row of the room named [name], picks "Settings" among its quick actions and opens the room's profile that the pick starts. */
fun HomeActivity.openRoomProfile(name: String): ActivityController<RoomProfileActivity> {
    roomRow(name).performLongClick()
    var settings: View? = null
    awaitMain {
        val sheet = supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().single().childFragmentManager.fragments
                .filterIsInstance<RoomListFragment>().single().childFragmentManager.fragments.filterIsInstance<RoomListQuickActionsBottomSheet>()
                .singleOrNull()?.view as RecyclerView? ?: return@awaitMain false
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        sheet.layout(0, 0, 1000, 3000)
        settings = sheet.children.firstOrNull { it.findViewById<TextView>(R.id.quickActionTitleView)?.text?.toString() == "Settings" }
        settings != null
    }
    settings!!.performClick()
    awaitMain { shadowOf(this).peekNextStartedActivity() != null }
    return Robolectric.buildActivity(RoomProfileActivity::class.java, shadowOf(this).nextStartedActivity).setup()
}
