/*
 * A no-argument function object forwarding each call to the fragment's onRejectInvite.
 */
package im.vector.app.features.home.room.detail

internal class RejectInviteAction(
        private val fragment: BeeperTimelineFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onRejectInvite()
    }
}
