package im.vector.app.features.home

import androidx.fragment.app.FragmentTransaction

/**
 * Adds the native SMS list fragment to the given container.
 */
class HomeDetailNativeSmsTab(
    private val fragment: HomeDetailFragment,
) : (FragmentTransaction, Int) -> Unit {
    /**
     * The transaction and container id come from the caller. Only the fragment instance comes from
     * the fragment.
     */
    override fun invoke(transaction: FragmentTransaction, containerId: Int) {
        transaction.add(containerId, fragment.createNativeSMSListFragment(), "FRAGMENT_TAG_NativeSmsList")
    }
}
