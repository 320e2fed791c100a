package im.vector.app.features.crypto.keysbackup.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

/**
 * What the key backup does, with the button to set it up and, when offered, the manual export of the keys.
 */
class KeysBackupSetupStep1Fragment : Hilt_KeysBackupSetupStep1Fragment<FragmentKeysBackupSetupStep1Binding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentKeysBackupSetupStep1Binding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = activityViewModelProvider[KeysBackupSetupSharedViewModel::class.java]
        viewModel.showManualExport.observe(viewLifecycleOwner, FragmentCallbackObserver({ show: Boolean? -> views.keysBackupSetupStep1ManualExport.isVisible = show == true }, 0))
        views.keysBackupSetupStep1Start.setOnClickListener { viewModel.navigateEvent.value = KeysBackupSetupSharedViewModel.NAVIGATE_TO_STEP_2 }
        views.keysBackupSetupStep1ManualExport.setOnClickListener {
            viewModel.navigateEvent.value = KeysBackupSetupSharedViewModel.NAVIGATE_MANUAL_EXPORT
        }
    }

    companion object {
        /** The page's observer (`FragmentCallbackObserver`'s kind 0) hands each value to its [callback]. */
        @JvmStatic
        fun handleObservedValue(callback: (Any?) -> Unit, value: Any?) {
            callback(value)
        }
    }
}
