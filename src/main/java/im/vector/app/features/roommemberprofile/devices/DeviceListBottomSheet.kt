/*
 * Shows one user's devices in a sheet whose single container holds either the device list or the
 * picked device's trust details. The view model's selectedDevice decides which child is shown:
 * invalidate swaps the child on each state change, the list fragment sets the selection and back
 * clears it. Both children share this sheet's view model and get its arguments.
 */
package im.vector.app.features.roommemberprofile.devices

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import app.ui.binding.SingleFragmentContainerBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import kotlinx.parcelize.Parcelize

/**
 * A sheet with the devices of a user: the list, and once a device is picked, its trust details.
 */
class DeviceListBottomSheet : Hilt_DeviceListBottomSheet<SingleFragmentContainerBinding>() {

    /**
     * newInstance stores these under Mavericks.KEY_ARG, and the view state's constructor reads
     * them; allowDeviceAction defaults to true, which lets the details page offer manual
     * verification.
     */
    @Parcelize
    data class Args(
            val userId: String,
            val allowDeviceAction: Boolean = true
    ) : Parcelable

    private val viewModel: DeviceListBottomSheetViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            SingleFragmentContainerBinding(FragmentContainerView(inflater.context).apply { id = R.id.deviceListFragmentContainer })

    /**
     * The listener returns true, consuming the key, only for a back key-up while a device is
     * selected, and dispatches DeselectDevice in that case.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Back on the trust details returns to the list; on the list it closes the sheet.
        setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && withState(viewModel) { state ->
                state.selectedDevice != null && true.also { viewModel.handle(DeviceListAction.DeselectDevice) }
            }
        }
    }

    override fun invalidate() = withState(viewModel) { state ->
        if (state.selectedDevice == null) {
            showFragment(DeviceListFragment::class.java)
        } else {
            showFragment(DeviceTrustInfoActionFragment::class.java)
        }
    }

    /**
     * Replaces the child only when the shown fragment is of another class, so an invalidate from a
     * device reload keeps the current fragment instead of recreating it; e.g. a reload while the
     * list shows commits nothing.
     */
    private fun showFragment(fragmentClass: Class<out Fragment>) {
        val current = childFragmentManager.findFragmentById(R.id.deviceListFragmentContainer)
        if (current?.javaClass != fragmentClass) {
            childFragmentManager.commit {
                // Passes the sheet's own arguments on, so the child sees the same Args under the
                // same key.
                replace(R.id.deviceListFragmentContainer, fragmentClass, arguments)
            }
        }
    }

    companion object {
        fun newInstance(userId: String, allowDeviceAction: Boolean = true): DeviceListBottomSheet {
            return DeviceListBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, Args(userId, allowDeviceAction)) }
            }
        }
    }
}
