/*
 * Shows a shared location as a static map image fetched by URL, with its owner's pin drawn over it
 * from the view model's state. The map image is loaded once, when the view is created and sized to
 * the screen. The pin is set again on each state change, because the view model fills pinDrawable
 * only after the provider answers.
 */
package im.vector.app.features.location.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.binding.SingleFrameBinding
import coil.load
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider
import im.vector.app.features.location.UrlMapProvider

/**
 * The map of a shared location: its static map image (the map renderer is native) with the pin of its owner.
 */
class LocationPreviewFragment : Hilt_LocationPreviewFragment<SingleFrameBinding>() {

    lateinit var urlMapProvider: UrlMapProvider
    lateinit var locationPinProvider: LocationPinProvider

    val viewModel: LocationPreviewViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            SingleFrameBinding(inflater.inflate(R.layout.fragment_location_preview, container, false) as FrameLayout)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no location in the state, no map is loaded, but invalidate still sets the pin.
        val location = withState(viewModel) { it.location } ?: return
        val metrics = resources.displayMetrics
        // The image is requested at the full screen size in pixels, for example 1080 by 2340, at
        // zoom MAP_ZOOM.
        view.findViewById<ImageView>(R.id.staticMapImageView)!!.load(urlMapProvider.buildStaticMapUrl(location, MAP_ZOOM, metrics.widthPixels, metrics.heightPixels))
    }

    /**
     * pinDrawable stays null until the pin provider answers, so the pin view stays empty until
     * then.
     */
    override fun invalidate() = withState(viewModel) { state ->
        views.rootLayout.findViewById<ImageView>(R.id.mapPinImageView)!!.setImageDrawable(state.pinDrawable)
    }

    private companion object {
        const val MAP_ZOOM = 15.0
    }
}
