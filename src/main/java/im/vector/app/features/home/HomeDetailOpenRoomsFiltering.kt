/*
 * Starts rooms filtering through the fragment's navigator, and needs the fragment attached to a
 * context.
 */
package im.vector.app.features.home

/**
 * Opens the rooms filtering screen.
 */
class HomeDetailOpenRoomsFiltering(
    private val fragment: HomeDetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.navigator.openRoomsFiltering(fragment.requireContext())
    }
}
