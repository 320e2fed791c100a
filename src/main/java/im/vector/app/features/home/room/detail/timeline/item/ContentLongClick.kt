/*
 * Wraps a long-press callback as a function object that calls it unchanged each time it is
 * invoked.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class ContentLongClick(private val onContentLongClicked: () -> Unit) : () -> Unit {

    override operator fun invoke() {
        onContentLongClicked()
    }
}
