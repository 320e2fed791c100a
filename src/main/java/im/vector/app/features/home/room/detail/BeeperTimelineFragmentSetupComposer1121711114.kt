/*
 * Passes a chosen Uri directly to the fragment's sendUri as a callback.
 */
package im.vector.app.features.home.room.detail

import android.net.Uri

internal class BeeperTimelineFragmentSetupComposer1121711114(
    private val fragment: BeeperTimelineFragment
) : (Uri) -> Unit {
    override fun invoke(it: Uri) {
        fragment.sendUri(it)
    }
}
