/*
 * The activity holds no step logic of its own. It renders the view model's state by swapping one
 * fragment per step into the container, and it handles one-shot view events by finishing, showing
 * a dialog or the waiting view, or returning the requested secrets. Back is forwarded to the view
 * model as an action instead of popping fragments. Args travel in the intent under
 * Mavericks.KEY_ARG, where Mavericks looks for a view model's arguments.
 */
package im.vector.app.features.crypto.quads

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.errors.ErrorDescriber
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.features.crypto.recover.BootstrapBottomSheet
import im.vector.app.features.crypto.recover.SetupMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

/**
 * Unlocks the secret storage with its passphrase or recovery key, and returns the secrets asked for
 * ([EXTRA_DATA_RESULT], a bundle of each secret by name); or, when both are forgotten, resets all the secrets through
 * the secure backup setup ([SetupMode.RESET_ALL]).
 */
class SharedSecureStorageActivity : Hilt_SharedSecureStorageActivity(), MavericksView {

    /**
     * Parcelable so it can travel as an intent extra; keyId may be null, and requestedSecrets
     * names the secrets returned on success.
     */
    @Parcelize
    data class Args(
            val keyId: String?,
            val requestedSecrets: List<String>
    ) : Parcelable

    lateinit var errorFormatter: ErrorDescriber

    /**
     * Created by the Mavericks viewModel() delegate and scoped to this activity.
     */
    private val viewModel: SharedSecureStorageViewModel by viewModel()

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    /**
     * The cast holds because getBinding always returns an ActivitySimpleBinding.
     */
    override fun getCoordinatorLayout() = (views as ActivitySimpleBinding).coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The waiting view must be set here before ShowModalLoading can show it.
        setWaitingView((views as ActivitySimpleBinding).waitingView)
        setTitle(R.string.quads_title)
        // Events are collected in lifecycleScope, so collection stops when the activity is
        // destroyed.
        viewModel.viewEvents.stream()
                .onEach { observeViewEvents(it) }
                .launchIn(lifecycleScope)
        // Every state change calls invalidate, which does nothing until the state is ready.
        viewModel.onEach { invalidate() }
    }

    override fun invalidate() = withState(viewModel) { state ->
        if (!state.ready) return@withState
        // The when has no else branch, so adding a Step value fails to compile until that step
        // gets a fragment.
        val fragmentClass = when (state.step) {
            SharedSecureStorageViewState.Step.EnterPassphrase -> SharedSecuredStoragePassphraseFragment::class.java
            SharedSecureStorageViewState.Step.EnterKey -> SharedSecuredStorageKeyFragment::class.java
            SharedSecureStorageViewState.Step.ResetAll -> SharedSecuredStorageResetAllFragment::class.java
        }
        // The fragment is replaced only when its class differs, so repeated updates for the same
        // step keep the current fragment and its input; a new fragment is created by class with no
        // arguments.
        if (supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer)?.javaClass != fragmentClass) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, fragmentClass, null) }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // The view model decides what Back does; this activity only finishes on a Dismiss, error
        // or success event.
        viewModel.handle(SharedSecureStorageAction.Back)
    }

    private fun observeViewEvents(event: SharedSecureStorageViewEvent) {
        when (event) {
            SharedSecureStorageViewEvent.Dismiss -> finish()
            is SharedSecureStorageViewEvent.Error -> MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.quads_title)
                    .setMessage(event.message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, DialogClickDispatcher(0, event, this))
                    .show()
            is SharedSecureStorageViewEvent.FinishSuccess -> {
                // Each secret is stored under its own name, e.g. two secrets give a Bundle with
                // two string entries.
                val secrets = Bundle().apply { event.secrets.forEach { (name, value) -> putString(name, value) } }
                // Only this path sets RESULT_OK; Dismiss finishes with the default cancelled
                // result.
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_DATA_RESULT, secrets))
                finish()
            }
            SharedSecureStorageViewEvent.ShowModalLoading -> showWaitingView()
            SharedSecureStorageViewEvent.HideModalLoading -> hideWaitingView()
            is SharedSecureStorageViewEvent.InlineError -> Unit // Shown by the step's fragment.
            SharedSecureStorageViewEvent.ShowResetBottomSheet -> {
                // The secrets asked for are gone with the reset: this screen ends when the setup's sheet does.
                supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                        // The check is by type, so the first BootstrapBottomSheet that is
                        // destroyed ends this screen.
                        if (f is BootstrapBottomSheet) finish()
                    }
                }, false)
                navigator.open4SSetup(this, SetupMode.RESET_ALL)
            }
        }
    }

    companion object {
        /**
         * Key of the Bundle of secrets put in the result intent on success.
         */
        const val EXTRA_DATA_RESULT = "EXTRA_DATA_RESULT"

        /** The error dialog's OK (`DialogClickDispatcher`, id 0): the screen ends. */
        @JvmStatic
        fun handleDialogClick(event: SharedSecureStorageViewEvent, activity: SharedSecureStorageActivity, dialog: DialogInterface, which: Int) {
            // Every error dialog ends the screen; the dialog cannot be cancelled, so OK is the
            // only way out of it.
            activity.finish()
        }

        /**
         * Callers should build the intent here so that Args lands under the key Mavericks reads.
         */
        fun newIntent(context: Context, keyId: String?, requestedSecrets: List<String>): Intent =
                Intent(context, SharedSecureStorageActivity::class.java).putExtra(Mavericks.KEY_ARG, Args(keyId, requestedSecrets))
    }
}
