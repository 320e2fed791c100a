package im.vector.app.test

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.roomprofile.RoomProfileActivity
import im.vector.app.features.roomprofile.RoomProfileFragment

/** Taps the room profile's row whose title starts with [title] (as "Members (2)" with "Members"), once the profile shows it. */
fun RoomProfileActivity.tapRow(title: String) {
    val row = { supportFragmentManager.fragments.filterIsInstance<RoomProfileFragment>().single().rows(R.id.matrixProfileRecyclerView)
            .firstOrNull { it.findViewById<TextView>(R.id.actionTitle)?.text?.startsWith(title) == true } }
    awaitMain { row() != null }
    row()!!.performClick()
}

/** The page of the profile that its row titled [title] puts in place, once its view is there. */
fun <P : Fragment> RoomProfileActivity.openPage(title: String, page: Class<P>): P {
    tapRow(title)
    awaitMain { supportFragmentManager.fragments.any { page.isInstance(it) && it.view != null } }
    return supportFragmentManager.fragments.filterIsInstance(page).single()
}

/** The rows a page's list shows, laid out. */
fun Fragment.rows(listId: Int = R.id.roomSettingsRecyclerView, height: Int = 6000): List<View> {
    val list = requireView().findViewById<RecyclerView>(listId)!!
    list.measure(0, 0)
    list.layout(0, 0, 1000, height)
    return (0 until list.childCount).map { list.getChildAt(it) }
}
