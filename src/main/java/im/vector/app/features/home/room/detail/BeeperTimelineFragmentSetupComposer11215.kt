/*
 * Triggers the host activity's back handling. requireActivity throws if the fragment is not
 * attached.
 */
package im.vector.app.features.home.room.detail

internal class BeeperTimelineFragmentSetupComposer11215(
    private val fragment: BeeperTimelineFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
