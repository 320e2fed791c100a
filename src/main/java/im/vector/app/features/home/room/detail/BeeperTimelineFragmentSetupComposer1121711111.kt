/*
 * Returns the fragment's existing timelineRecyclerView from a Context-based view factory, ignoring
 * the Context and building no new view.
 */
package im.vector.app.features.home.room.detail

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

internal class BeeperTimelineFragmentSetupComposer1121711111 (
    private val fragment: BeeperTimelineFragment
) : (Context) -> RecyclerView {
    override fun invoke(it: Context): RecyclerView {
        return fragment.timelineRecyclerView
    }
}
