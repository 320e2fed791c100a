package im.vector.app.features.home

/**
 * Forwards a selected menu item id to the hosting activity.
 */
class HomeDetailOptionsItemSelected(
    private val fragment: HomeDetailFragment,
) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        // The item id is passed on unchanged, with no handling in the fragment.
        fragment.vectorBaseActivity.onOptionsItemSelected(itemId)
    }
}
