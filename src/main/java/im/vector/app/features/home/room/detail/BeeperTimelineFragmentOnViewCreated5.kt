/*
 * Wraps the fragment's onTapToReturnToCall as a no-argument function value for callers.
 */
package im.vector.app.features.home.room.detail

internal class BeeperTimelineFragmentOnViewCreated5(
    private val receiver: BeeperTimelineFragment
) : () -> Unit {
    override fun invoke() {
        receiver.onTapToReturnToCall()
    }
}
