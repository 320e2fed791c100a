/*
 * Calls the long-click callback directly, behaving exactly like LongClickForwarder.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal fun NestedLongClickForwarder(
    onLongClick: () -> Unit,
) {
    onLongClick()
}
