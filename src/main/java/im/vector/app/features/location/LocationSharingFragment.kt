package im.vector.app.features.location

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider
import im.vector.app.features.settings.VectorPreferences

/**
 * The map of the location sharing screen.
 */
class LocationSharingFragment : Hilt_LocationSharingFragment<SingleFrameBinding>() {

    lateinit var urlMapProvider: UrlMapProvider
    lateinit var avatarRenderer: AvatarRenderer
    lateinit var matrixItemColorProvider: MatrixItemColorProvider
    lateinit var vectorPreferences: VectorPreferences

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
