package im.vector.app.features.home

import androidx.fragment.app.l0_2

/**
 * Adds the native SMS list fragment to the given container.
 */
class HomeDetailNativeSmsTab(
    private val fragment: HomeDetailFragment,
) : (l0_2, Int) -> Unit {
    /**
     * The transaction and container id come from the caller. Only the fragment instance comes from
     * the fragment.
     */
    override fun invoke(transaction: l0_2, containerId: Int) {
        transaction.g(containerId, fragment.createNativeSMSListFragment(), "FRAGMENT_TAG_NativeSmsList", 1)
    }
}
