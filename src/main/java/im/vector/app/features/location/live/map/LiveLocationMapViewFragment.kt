package im.vector.app.features.location.live.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.mapbox.mapboxsdk.maps.MapboxMap
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.location.LocationCamera
import im.vector.app.features.location.UrlMapProvider

/**
 * The live location map of a room (the map's place is a plain view: the map renderer is native), with its users
 * in a sheet below; the user's own row can stop their share.
 */
class LiveLocationMapViewFragment : Hilt_LiveLocationMapViewFragment<SingleFrameBinding>(), LiveLocationBottomSheetController.Callback {

    lateinit var urlMapProvider: UrlMapProvider
    lateinit var bottomSheetController: LiveLocationBottomSheetController
    lateinit var dimensionConverter: DimensionConverter

    val viewModel: LiveLocationMapViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            SingleFrameBinding(inflater.inflate(R.layout.fragment_live_location_map, container, false) as FrameLayout)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetController.callback = this
        view.findViewById<EpoxyRecyclerView>(R.id.liveLocationBottomSheetRecyclerView)!!.setController(bottomSheetController)
    }

    override fun onDestroyView() {
        bottomSheetController.callback = null
        super.onDestroyView()
    }

    override fun onStopSharingClicked() = viewModel.handle(LiveLocationMapAction.StopSharing)

    override fun invalidate() = withState(viewModel) { state ->
        bottomSheetController.setData(state.userLocations)
    }

    companion object {
        private const val MAP_ZOOM = 15.0

        /**
         * A map made ready (`LiveLocationMapReadyCallback`) shows the share at [position] of the list. The map's place is
         * a plain view (MapLibre's renderer is native), so no map view asks for it yet.
         */
        @JvmStatic
        fun handleMapReady(fragment: LiveLocationMapViewFragment, position: Int, mapboxMap: MapboxMap) = withState(fragment.viewModel) { state ->
            state.userLocations.getOrNull(position)?.let { mapboxMap.cameraPosition = LocationCamera(it.locationData, MAP_ZOOM).toCameraPosition(mapboxMap) }
        }
    }
}
