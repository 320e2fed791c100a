/*
 * Long-presses a room's row on home, then polls the main looper until the quick-actions sheet that
 * the press opens lists a row titled [action], and taps that row.
 */
package im.vector.app.test

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.features.home.room.list.RoomListFragment
import im.vector.app.features.home.room.list.actions.RoomListQuickActionsBottomSheet

/** Long-presses home's row of the room named [name] and picks [action] among its quick actions. */
fun HomeActivity.pickQuickAction(name: String, action: String) {
    roomRow(name).performLongClick()
    var picked: View? = null
    awaitMain {
        // The sheet sits in the child fragments of RoomListFragment inside HomeDetailFragment;
        // while it is absent the wait returns false and tries again.
        val sheet = supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().single().childFragmentManager.fragments
                .filterIsInstance<RoomListFragment>().single().childFragmentManager.fragments.filterIsInstance<RoomListQuickActionsBottomSheet>()
                .singleOrNull()?.view as RecyclerView? ?: return@awaitMain false
        // A RecyclerView adds its row views only once measured and laid out, so without this the
        // search below finds no rows.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        sheet.layout(0, 0, 1000, 3000)
        picked = sheet.children.firstOrNull { it.findViewById<TextView>(R.id.quickActionTitleView)?.text?.toString() == action }
        picked != null
    }
    // When this line runs, picked is set, since awaitMain throws after 300 failed tries.
    picked!!.performClick()
}
