package im.vector.app.features.login

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding

/**
 * Asks for the e-mail address and new password of a password reset.
 */
class LoginResetPasswordFragment : AbstractLoginFragment<SingleFrameBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
