/*
 * Invokes the given long-click callback immediately, without filtering or changing anything.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal fun LongClickForwarder(
    onLongClick: () -> Unit,
) {
    onLongClick()
}
