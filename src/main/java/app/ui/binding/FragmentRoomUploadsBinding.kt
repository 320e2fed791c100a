/*
 * Holds the tab strip and the pager of the room uploads layout, and its inflate builds both from
 * the layout in one step, so a binding never exists without its views.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.fenlavel.chat.R
import com.google.android.material.tabs.TabLayout

/** Binding for fragment_room_uploads: the room uploads' tabs over their pages. */
class FragmentRoomUploadsBinding(
        private val rootLayout: LinearLayout,
        val roomUploadsTabs: TabLayout,
        val roomUploadsViewPager: ViewPager2
) : ViewBinding {
    override fun getRoot() = rootLayout

    companion object {
        /**
         * The layout is inflated with attachToRoot false, so parent only supplies layout
         * parameters and the caller attaches the root itself. The cast throws ClassCastException
         * if the root is not a LinearLayout, and requireViewById throws instead of returning null
         * when an id is absent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentRoomUploadsBinding {
            val root = inflater.inflate(R.layout.fragment_room_uploads, parent, false) as LinearLayout
            return FragmentRoomUploadsBinding(root, root.requireViewById<TabLayout>(R.id.roomUploadsTabs), root.requireViewById<ViewPager2>(R.id.roomUploadsViewPager))
        }
    }
}
