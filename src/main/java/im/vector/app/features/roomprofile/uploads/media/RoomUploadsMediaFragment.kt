package im.vector.app.features.roomprofile.uploads.media

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding
import im.vector.app.core.utils.DimensionConverter

/**
 * The room's uploaded media tab with what its injector gives it; the session has no service that lists a room's uploads, so nothing shows it.
 */
class RoomUploadsMediaFragment : Hilt_RoomUploadsMediaFragment<FragmentGenericRecyclerBinding>() {

    lateinit var controller: UploadsMediaController
    lateinit var dimensionConverter: DimensionConverter

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun invalidate() = Unit
}
