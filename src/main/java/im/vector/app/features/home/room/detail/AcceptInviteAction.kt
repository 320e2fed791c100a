/*
 * A no-argument function object forwarding each call to the fragment's onAcceptInvite.
 */
package im.vector.app.features.home.room.detail

internal class AcceptInviteAction(
        private val fragment: BeeperTimelineFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onAcceptInvite()
    }
}
