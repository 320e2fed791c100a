/*
 * Exposes the fragment's jumpToBottomOnClick as a no-argument callback.
 */
package im.vector.app.features.home.room.detail

internal class BeeperTimelineFragmentSetupComposer112171111131(
    private val fragment: BeeperTimelineFragment
) : () -> Unit {
    override fun invoke() {
        fragment.jumpToBottomOnClick()
    }
}
