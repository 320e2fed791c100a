package im.vector.app.features.login

import android.content.DialogInterface
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.app.core.platform.VectorBaseFragment

/**
 * Base of the sign-in screens: they share the login activity's [loginViewModel] and redraw from its state.
 */
abstract class AbstractLoginFragment<VB : ViewBinding> : VectorBaseFragment<VB>() {

    protected val loginViewModel: LoginViewModel by activityViewModel()

    override fun invalidate() = withState(loginViewModel) { state ->
        updateWithState(state)
    }

    open fun updateWithState(state: LoginViewState) = Unit

    companion object {
        /** A sign-in screen's dialog button (`features.DialogClickDispatcher`'s kind 2); the screens show none yet: it closes the dialog. */
        @JvmStatic
        fun onLoginDialogClick(fragment: AbstractLoginFragment<*>, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
