/*
 * An activity that hosts a RoomListFragment in filtered mode under a search view. Each change to
 * the query text goes to the fragment's filter, and submitting does nothing more. The fragment is
 * added only on first creation, under a fixed tag. After recreation, the restored fragment is
 * found by that tag and keeps receiving the queries.
 */
package im.vector.app.features.home.room.filtered

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.commit
import app.ui.binding.ActivityFilteredRoomsBinding
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R
import im.vector.app.features.home.RoomListDisplayMode
import im.vector.app.features.home.room.list.RoomListFragment
import im.vector.app.features.home.room.list.RoomListParams

/**
 * The rooms whose names match a filter: the search field narrows the room list (in its filtered
 * mode, whose footer creates a room named after the filter); opening a room closes the screen.
 */
class FilteredRoomsActivity : Hilt_FilteredRoomsActivity<ActivityFilteredRoomsBinding>() {

    /**
     * Looked up by tag on every access rather than cached, so it resolves to the fragment the
     * manager holds now, including one restored after recreation. It is null before the fragment
     * is added.
     */
    private val roomListFragment: RoomListFragment?
        get() = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? RoomListFragment

    override fun getBinding() = ActivityFilteredRoomsBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views.filteredRoomsSearchView.queryHint = getString(R.string.home_filter_rooms)
        views.filteredRoomsSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled, so the search view takes no default
            // action. Filtering already follows each text change.
            override fun onQueryTextSubmit(query: String) = true

            override fun onQueryTextChange(newText: String): Boolean {
                // Every keystroke refilters. If no fragment is attached yet, the text is dropped.
                roomListFragment?.filterRoomsWith(newText)
                return true
            }
        })
        // On recreation the fragment manager restores the fragment; replacing it again would
        // discard the restored instance and its state.
        if (isFirstCreation()) {
            // finishActivityOnRoomOpen makes the list close this activity once a room is opened
            // from it.
            val params = RoomListParams(RoomListDisplayMode.FILTERED, finishActivityOnRoomOpen = true)
            supportFragmentManager.commit {
                // The params travel in the arguments bundle under Mavericks' key, where the
                // fragment's Mavericks arguments read them.
                replace(views.fragmentContainer.id, RoomListFragment::class.java, Bundle().apply { putParcelable(Mavericks.KEY_ARG, params) }, FRAGMENT_TAG)
            }
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "FRAGMENT_TAG_FilteredRoomList"

        fun newIntent(context: Context): Intent = Intent(context, FilteredRoomsActivity::class.java)
    }
}
