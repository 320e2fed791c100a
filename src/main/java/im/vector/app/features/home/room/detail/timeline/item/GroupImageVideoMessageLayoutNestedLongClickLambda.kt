/*
 * Wraps the given long-click callback as a Function0. Each invoke runs it once, with no extra
 * logic.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class GroupImageVideoMessageLayoutNestedLongClickLambda(
        private val onLongClick: () -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        onLongClick()
    }
}
