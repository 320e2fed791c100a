/*
 * The key backup banner's events; each one makes the view model recompute the banner.
 */
package im.vector.app.features.workers.signout

import im.vector.app.core.platform.VectorViewModelAction

sealed class ServerBackupStatusAction : VectorViewModelAction {
    object OnBannerDisplayed : ServerBackupStatusAction()
    object OnBannerClosed : ServerBackupStatusAction()
}
