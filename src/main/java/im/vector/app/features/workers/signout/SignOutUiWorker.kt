package im.vector.app.features.workers.signout

import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import im.vector.app.core.platform.VectorBaseActivity
import kotlinx.coroutines.launch

/**
 * Signs the user out from [activity]: the sign-out sheet first (whether the room keys are safe, their backup or
 * export), then the session signs out at the server, its data here is removed and the app starts again from its
 * launcher, which finds no session and shows the sign-in.
 */
class SignOutUiWorker(private val activity: VectorBaseActivity<*>) {

    fun perform() {
        SignOutBottomSheetDialogFragment.newInstance { signOut() }.show(activity.supportFragmentManager, "SIGN_OUT_SHEET")
    }

    fun signOut() {
        val entryPoint = activity.singletonEntryPoint()
        activity.showWaitingView()
        activity.lifecycleScope.launch {
            try {
                entryPoint.provideActiveSessionHolder().signOut(signOutFromHomeserver = true)
            } catch (failure: Exception) {
                activity.hideWaitingView()
                Toast.makeText(activity, entryPoint.provideErrorFormatter().describe(failure), Toast.LENGTH_LONG).show()
                return@launch
            }
            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            activity.finish()
        }
    }

    companion object {
        /** A sign-out dialog button (`call.DialogClickRouter`'s last case); the sign-out asks through its sheet, no dialog: it closes the dialog. */
        @JvmStatic
        fun onDialogClick(worker: SignOutUiWorker, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
