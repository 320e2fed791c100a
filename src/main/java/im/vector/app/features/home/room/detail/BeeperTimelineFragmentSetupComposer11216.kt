/*
 * Routes a selected toolbar menu item to the fragment's handleMenuItemSelected, passing only the
 * item's id.
 */
package im.vector.app.features.home.room.detail

import app.chat.ui.RoomToolbarMenuItem

internal class BeeperTimelineFragmentSetupComposer11216 (
    private val fragment: BeeperTimelineFragment
) : (RoomToolbarMenuItem) -> Unit {
    override fun invoke(it: RoomToolbarMenuItem) {
        fragment.handleMenuItemSelected(it.id)
    }
}
