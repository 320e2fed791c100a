package im.vector.app.test

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.list.RoomListFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Taps the row of the room named [name] on home (see [startFromLauncher]), once the program's sync has brought it, and opens
 * the room screen that the tap starts.
 */
fun HomeActivity.openRoom(name: String): ActivityController<RoomDetailActivity> {
    var row: View? = null
    awaitMain {
        val list = supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().singleOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<RoomListFragment>()?.singleOrNull()?.view?.findViewById<RecyclerView>(R.id.roomListView) ?: return@awaitMain false
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        row = list.children.firstOrNull { it.findViewById<TextView>(R.id.roomNameView)?.text?.toString() == name }
        row != null
    }
    row!!.performClick()
    awaitMain { shadowOf(this).peekNextStartedActivity() != null }
    return Robolectric.buildActivity(RoomDetailActivity::class.java, shadowOf(this).nextStartedActivity).setup()
}
