/*
 * Returns the fragment's syncStateView from a Context-based view factory. The Context argument
 * goes unused, and no view is built here.
 */
package im.vector.app.features.home.room.detail

import android.content.Context
import im.vector.app.features.sync.widget.SyncStateView

internal class BeeperTimelineFragmentSetupComposer11212 (
    private val fragment: BeeperTimelineFragment
) : (Context) -> SyncStateView {
    override fun invoke(it: Context): SyncStateView {
        return fragment.syncStateView
    }
}
