package im.vector.app.features.location.live.map

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.location.UrlMapProvider

/**
 * The live location map of a room, with its users in a sheet below.
 */
class LiveLocationMapViewFragment : Hilt_LiveLocationMapViewFragment<SingleFrameBinding>() {

    lateinit var urlMapProvider: UrlMapProvider
    lateinit var bottomSheetController: LiveLocationBottomSheetController
    lateinit var dimensionConverter: DimensionConverter

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
