/*
 * Hosts the secure backup setup in a sheet that shows one step page at a time. The view model is
 * scoped to this sheet, and the step fragments reach it through parentFragmentViewModel. On each
 * state change, invalidate maps the current step to a page class and swaps that page into the
 * container only when it differs from the one shown. show passes the setup mode as Mavericks
 * arguments and makes the sheet non-cancelable.
 */
package im.vector.app.features.crypto.recover

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.ui.binding.SingleFragmentContainerBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import kotlinx.parcelize.Parcelize

/**
 * The secure backup setup's sheet: the page of the current step goes in its fragment container.
 */
class BootstrapBottomSheet : Hilt_BootstrapBottomSheet<SingleFragmentContainerBinding>() {

    /**
     * Put under Mavericks.KEY_ARG, the key Mavericks reads view model arguments from.
     */
    @Parcelize
    data class Args(val setupMode: SetupMode) : Parcelable

    /**
     * Scoped to this sheet, so it lives only as long as the setup does.
     */
    private val viewModel: BootstrapSharedViewModel by fragmentViewModel()

    /**
     * The container is built in code; its id is the one that showFragment looks up and replaces.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            SingleFragmentContainerBinding(FragmentContainerView(inflater.context).apply { id = R.id.bootstrapFragmentContainer })

    /**
     * Every BootstrapStep has exactly one page; adding a step needs a branch here for the when to
     * compile.
     */
    override fun invalidate() = withState(viewModel) { state ->
        showFragment(when (state.step) {
            BootstrapStep.SetupRecoveryKey -> BootstrapSetupRecoveryKeyFragment::class.java
            BootstrapStep.SetupPassphrase -> BootstrapEnterPassphraseFragment::class.java
            BootstrapStep.ConfirmPassphrase -> BootstrapConfirmPassphraseFragment::class.java
            BootstrapStep.Initializing -> BootstrapWaitingFragment::class.java
            BootstrapStep.AccountReAuth -> BootstrapReAuthFragment::class.java
            BootstrapStep.GetBackupSecretForMigration -> BootstrapMigrateBackupFragment::class.java
            BootstrapStep.SaveRecoveryKey -> BootstrapSaveRecoveryKeyFragment::class.java
            BootstrapStep.DoneSuccess -> BootstrapConclusionFragment::class.java
        })
    }

    private fun showFragment(fragmentClass: Class<out Fragment>) {
        // Compares by class, so a state change that keeps the step, such as a new error, leaves
        // the current page and its typed input in place.
        if (childFragmentManager.findFragmentById(R.id.bootstrapFragmentContainer)?.javaClass != fragmentClass) {
            // Passes no arguments, so each page reads everything it needs from the shared view
            // model.
            childFragmentManager.commit { replace(R.id.bootstrapFragmentContainer, fragmentClass, null) }
        }
    }

    companion object {
        /** A dialog button of the setup (`call.DialogClickRouter`'s case 1); the sheet shows none yet: it closes the dialog. */
        @JvmStatic
        fun onDialogClick(sheet: BootstrapBottomSheet, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Non-cancelable, so a back press or an outside touch does not close the setup; only an
         * explicit dismiss does.
         */
        fun show(fragmentManager: FragmentManager, mode: SetupMode) {
            BootstrapBottomSheet().apply {
                isCancelable = false
                arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, Args(mode)) }
            }.show(fragmentManager, "Bootstrap")
        }
    }
}
