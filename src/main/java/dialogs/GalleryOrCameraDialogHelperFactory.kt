package dialogs

import androidx.fragment.app.Fragment
import app.time.Clock
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * Makes the gallery-or-camera dialog of a screen that lets the user pick an avatar.
 * [create] must be called while the fragment is being created, as it registers the pickers.
 */
class GalleryOrCameraDialogHelperFactory @Inject constructor(
        private val stringProvider: StringProvider,
        private val clock: Clock
) {
    fun <T> create(fragment: T): GalleryOrCameraDialogHelper where T : Fragment, T : GalleryOrCameraDialogHelper.Listener {
        return GalleryOrCameraDialogHelper(fragment, fragment, stringProvider, clock)
    }
}
