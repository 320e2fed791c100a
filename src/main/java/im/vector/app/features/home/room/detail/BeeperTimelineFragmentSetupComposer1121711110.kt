/*
 * Wraps the fragment's sendTextMessage as a no-argument callback for callers to invoke.
 */
package im.vector.app.features.home.room.detail

internal class BeeperTimelineFragmentSetupComposer1121711110(
    private val fragment: BeeperTimelineFragment
) : () -> Unit {
    override fun invoke() {
        fragment.sendTextMessage()
    }
}
