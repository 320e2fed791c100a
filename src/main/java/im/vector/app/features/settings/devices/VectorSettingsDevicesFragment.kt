/*
 * Lists the account's sessions through DevicesController, which is handed the whole
 * DevicesViewState on each state change, and opens a verification sheet for a tapped session. The
 * view model drives re-authentication: its RequestReAuth event launches ReAuthActivity, and the
 * activity's result goes back to the view model as an action. Failure events show a long toast
 * with the error's message. The controller is tied to this fragment in onViewCreated and untied in
 * onDestroyView.
 */
package im.vector.app.features.settings.devices

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import im.vector.app.features.auth.ReAuthActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.crypto.model.DeviceInfo
import javax.inject.Inject

/**
 * The sessions of the user's account; a tapped session opens its verification sheet.
 */
class VectorSettingsDevicesFragment : Hilt_VectorSettingsDevicesFragment<FragmentGenericRecyclerBinding>(), DevicesController.Callback {

    @Inject lateinit var devicesController: DevicesController

    private val viewModel: DevicesViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here and cleared in onDestroyView, so the injected controller, a fragment field that
        // outlives each view, points at the fragment only while a view exists.
        devicesController.callback = this
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = devicesController.adapter
        viewModel.observeViewEvents {
            when (it) {
                is DevicesViewEvents.RequestReAuth -> reAuthActivityResultLauncher.launch(ReAuthActivity.newIntent(requireContext(), it.session, it.lastErrorCode))
                is DevicesViewEvents.Failure -> Toast.makeText(requireContext(), it.throwable.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Registered as a property initializer, while the fragment is being created, because the
     * Activity Result API needs registration before the fragment starts.
     */
    private val reAuthActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val password = result.data?.getStringExtra(ReAuthActivity.RESULT_PASSWORD)
        // Only an OK result that carries a password continues the flow; an OK result without a
        // password counts as cancelled.
        viewModel.handle(if (result.resultCode == Activity.RESULT_OK && password != null) DevicesAction.PasswordAuthDone(password) else DevicesAction.ReAuthCancelled)
    }

    /** Signs the session [deviceId] out (its sheet's action). */
    fun deleteDevice(deviceId: String) = viewModel.handle(DevicesAction.Delete(deviceId))

    override fun onResume() {
        super.onResume()
        activity?.setTitle(R.string.settings_active_sessions_list)
    }

    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        devicesController.callback = null
        super.onDestroyView()
    }

    override fun onDeviceClicked(deviceInfo: DeviceInfo) {
        // A session without an id opens no sheet.
        DeviceVerificationInfoBottomSheet.newInstance(deviceInfo.deviceId ?: return)
                .show(childFragmentManager, "VERIF_INFO")
    }

    override fun invalidate() = withState(viewModel) { state ->
        devicesController.setData(state)
    }
}
