package im.vector.app.features.login

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding

/**
 * Tells that the password was reset.
 */
class LoginResetPasswordSuccessFragment : AbstractLoginFragment<SingleFrameBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
