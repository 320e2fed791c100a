/*
 * Runs the supplied long-click action for a member name, nothing more.
 */
package im.vector.app.features.home.room.detail.timeline.item

private inline fun handleMemberNameLongClick(
    noinline onLongClick: () -> Unit
) {
    onLongClick()
}
