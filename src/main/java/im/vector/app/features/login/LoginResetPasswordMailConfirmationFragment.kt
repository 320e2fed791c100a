package im.vector.app.features.login

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding

/**
 * Waits for the user to open the password reset's e-mail.
 */
class LoginResetPasswordMailConfirmationFragment : AbstractLoginFragment<SingleFrameBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
