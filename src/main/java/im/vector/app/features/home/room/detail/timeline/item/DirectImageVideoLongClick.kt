/*
 * Function object that forwards each invocation directly to the stored long-click callback.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class DirectImageVideoLongClick(private val onLongClick: () -> Unit) : () -> Unit {

    override operator fun invoke() {
        onLongClick()
    }
}
