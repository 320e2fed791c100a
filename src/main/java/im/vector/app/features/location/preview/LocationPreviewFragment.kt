package im.vector.app.features.location.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider
import im.vector.app.features.location.UrlMapProvider

/**
 * The map of a shared location.
 */
class LocationPreviewFragment : Hilt_LocationPreviewFragment<SingleFrameBinding>() {

    lateinit var urlMapProvider: UrlMapProvider
    lateinit var locationPinProvider: LocationPinProvider

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
