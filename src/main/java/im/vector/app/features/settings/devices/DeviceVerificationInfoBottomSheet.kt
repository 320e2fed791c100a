/*
 * Sheet showing one session's trust. On each invalidate the view model's state goes to the
 * controller, and row taps come back through the Callback this fragment implements. Manual
 * verification is handed to the view model. Emoji verification and sign-out instead pass the
 * session id to the activity's navigator or to the parent sessions list, then close the sheet.
 */
package im.vector.app.features.settings.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BottomSheetVerificationChildFragmentBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.app.core.platform.VectorBaseActivity

/**
 * A sheet with the trust of one session of the user's own account.
 */
class DeviceVerificationInfoBottomSheet : Hilt_DeviceVerificationInfoBottomSheet<BottomSheetVerificationChildFragmentBinding>(),
        DeviceVerificationInfoBottomSheetController.Callback {

    lateinit var controller: DeviceVerificationInfoBottomSheetController

    private val viewModel: DeviceVerificationInfoBottomSheetViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetVerificationChildFragmentBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared again in onDestroyView, so the controller keeps no reference to this fragment
        // once its view is gone.
        controller.callback = this
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = controller.adapter
    }

    override fun onDestroyView() {
        views.recyclerView.adapter = null
        controller.callback = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
    }

    override fun onVerifyManually() {
        viewModel.handle(DeviceVerificationInfoAction.ManuallyVerify)
    }

    /** Asks the session for an emoji verification, as home's new-session alert does, and leaves the verification sheet to it. */
    override fun onVerifyBySas() = withState(viewModel) { state ->
        (activity as? VectorBaseActivity<*>)?.let { it.navigator.requestSessionVerification(it, state.deviceId) }
        // Dismissed even when the activity is not a VectorBaseActivity, in which case no
        // verification is requested.
        dismiss()
    }

    /** Signs the session out through the sessions list that opened the sheet. */
    override fun onSignOut() = withState(viewModel) { state ->
        (parentFragment as? VectorSettingsDevicesFragment)?.deleteDevice(state.deviceId)
        // Likewise, the sheet closes even when its parent is not a VectorSettingsDevicesFragment,
        // in which case nothing is deleted.
        dismiss()
    }

    companion object {
        fun newInstance(deviceId: String): DeviceVerificationInfoBottomSheet {
            return DeviceVerificationInfoBottomSheet().apply {
                // The args go under Mavericks.KEY_ARG, where fragmentViewModel finds them and
                // builds the state through its DeviceVerificationInfoArgs constructor.
                arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, DeviceVerificationInfoArgs(deviceId)) }
            }
        }
    }
}
