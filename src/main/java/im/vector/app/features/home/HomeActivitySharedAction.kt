package im.vector.app.features.home

/**
 * Actions the home screen's parts send to each other.
 */
sealed class HomeActivitySharedAction {
    object ScrollToTop : HomeActivitySharedAction()
}
