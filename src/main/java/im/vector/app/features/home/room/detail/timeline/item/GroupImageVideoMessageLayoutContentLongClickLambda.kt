/*
 * Adapts a captured callback to Function0, so each invoke simply runs onContentLongClicked.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class GroupImageVideoMessageLayoutContentLongClickLambda(
        private val onContentLongClicked: () -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        onContentLongClicked()
    }
}
