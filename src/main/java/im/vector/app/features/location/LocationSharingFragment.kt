/*
 * Shows the user's pin and lets them share their position once or live. onViewCreated asks for
 * fine location if it is missing, wires the two share buttons, and handles the view model's
 * events. invalidate redraws the pin and enables the one-off share only once a position is known.
 * A live share first opens a bottom sheet to choose a duration, and the choice comes back through
 * onBottomSheetResult. The view model then posts an event, and this fragment starts the foreground
 * service and closes the screen.
 */
package im.vector.app.features.location

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import app.ui.binding.SingleFrameBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider
import im.vector.app.features.location.live.duration.ChooseLiveDurationBottomSheet
import im.vector.app.features.location.live.tracking.LocationSharingAndroidService
import im.vector.app.features.settings.VectorPreferences

/**
 * The location sharing screen: the user's place, with their pin, over the map's place (a plain view: the map
 * renderer is native), and the options to share it in the room, once or live for a chosen time. The location permission is asked for when missing.
 */
class LocationSharingFragment : Hilt_LocationSharingFragment<SingleFrameBinding>(), ChooseLiveDurationBottomSheet.ResultListener {

    lateinit var urlMapProvider: UrlMapProvider
    lateinit var avatarRenderer: AvatarRenderer
    lateinit var matrixItemColorProvider: MatrixItemColorProvider
    lateinit var vectorPreferences: VectorPreferences

    private val viewModel: LocationSharingViewModel by fragmentViewModel()

    /**
     * Declining closes the whole screen. Granting calls StartTracking again, because the tracker's
     * start() does nothing without the permission.
     */
    private val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.handle(LocationSharingAction.StartTracking) else requireActivity().finish()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            SingleFrameBinding(inflater.inflate(R.layout.fragment_location_sharing, container, false) as FrameLayout)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model has already called start(), which returned early without the permission;
        // the launcher's callback restarts tracking after a grant.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        view.findViewById<View>(R.id.shareLocationContainer)!!.debouncedClicks {
            viewModel.handle(LocationSharingAction.CurrentUserLocationSharing)
        }
        view.findViewById<View>(R.id.shareLiveLocationContainer)!!.debouncedClicks {
            // The sheet receives this fragment as its listener, and the chosen duration comes back
            // through onBottomSheetResult.
            ChooseLiveDurationBottomSheet.newInstance(this).show(childFragmentManager, "DISPLAY_CHOOSE_DURATION_OPTIONS")
        }
        viewModel.observeViewEvents {
            when (it) {
                LocationSharingViewEvents.Close -> requireActivity().finish()
                // Also posted when no provider is enabled, so the screen stays open with the
                // one-off share disabled.
                LocationSharingViewEvents.LocationNotAvailableError ->
                    Toast.makeText(requireContext(), R.string.location_not_available_dialog_content, Toast.LENGTH_LONG).show()
                is LocationSharingViewEvents.StartLiveLocationService -> {
                    // Started as a foreground service so that sharing can continue after finish()
                    // closes the screen.
                    ContextCompat.startForegroundService(requireContext(), LocationSharingAndroidService.getIntent(requireContext(),
                            LocationSharingAndroidService.RoomArgs(it.sessionId, it.roomId, it.durationMillis)))
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * The duration is passed on unchanged; for example, a 15-minute choice arrives as 900000 ms.
     */
    override fun onBottomSheetResult(durationMillis: Long) {
        viewModel.handle(LocationSharingAction.StartLiveLocationSharing(durationMillis))
    }

    /**
     * Runs on each state change. Before the first fix, lastKnownUserLocation is null, so the
     * one-off share stays disabled; the pin stays empty until the pin provider delivers one.
     */
    override fun invalidate() = withState(viewModel) { state ->
        views.rootLayout.findViewById<ImageView>(R.id.mapPinImageView)!!.setImageDrawable(state.locationTargetDrawable)
        views.rootLayout.findViewById<View>(R.id.shareLocationContainer)!!.isEnabled = state.lastKnownUserLocation != null
    }
}
