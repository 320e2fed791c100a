/*
 * Shows the picked device's trust details from the sheet's shared view model, and turns the manual
 * verify row into a ManuallyVerify action. The reload that follows redraws the rows with the new
 * trust.
 */
package im.vector.app.features.roommemberprofile.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BottomSheetVerificationChildFragmentBinding
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.app.core.utils.DimensionConverter

/**
 * The trust details of the device picked in the device list sheet.
 */
class DeviceTrustInfoActionFragment : Hilt_DeviceTrustInfoActionFragment<BottomSheetVerificationChildFragmentBinding>(),
        DeviceTrustInfoEpoxyController.InteractionListener {

    /**
     * Must be set before onViewCreated uses the controller.
     */
    lateinit var dimensionConverter: DimensionConverter
    lateinit var epoxyController: DeviceTrustInfoEpoxyController

    /**
     * The parent sheet's view model, whose selectedDevice this page shows.
     */
    private val viewModel: DeviceListBottomSheetViewModel by parentFragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetVerificationChildFragmentBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        epoxyController.interactionListener = this
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = epoxyController.adapter
    }

    override fun onDestroyView() {
        // The adapter and listener are let go with the view, since the controller stays with the
        // fragment.
        views.recyclerView.adapter = null
        epoxyController.interactionListener = null
        super.onDestroyView()
    }

    /**
     * The whole state goes to the controller, which reads selectedDevice and allowDeviceAction.
     */
    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
    }

    override fun onVerifyManually(deviceId: String) {
        viewModel.handle(DeviceListAction.ManuallyVerify(deviceId))
    }
}
