package im.vector.app.features.workers.signout

/**
 * The key backup banner of the home screen: hidden, offering to set the backup up (with the number of keys that
 * are not backed up), or telling that keys are being backed up.
 */
sealed class BannerState {
    object Hidden : BannerState()

    data class Setup(val numberOfKeys: Int) : BannerState()

    object BackingUp : BannerState()
}
