/*
 * Wraps a no-argument callback as a function object whose invoke simply calls it.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class DirectVoiceLongClick(private val onLongClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onLongClick()
    }
}
