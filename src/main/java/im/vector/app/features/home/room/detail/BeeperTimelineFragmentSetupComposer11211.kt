/*
 * Returns the fragment's existing beeperRoomDebugView from a Context-based view factory, ignoring
 * the given Context and creating no new view.
 */
package im.vector.app.features.home.room.detail

import android.content.Context
import android.widget.TextView

internal class BeeperTimelineFragmentSetupComposer11211 (
    private val fragment: BeeperTimelineFragment
) : (Context) -> TextView {
    override fun invoke(it: Context): TextView {
        return fragment.beeperRoomDebugView
    }
}
