/*
 * Wraps the given long-click callback as a Function0 that runs it on each invoke.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class GroupImageVideoMessageLayoutLongClickLambda(
        private val onLongClick: () -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        onLongClick()
    }
}
