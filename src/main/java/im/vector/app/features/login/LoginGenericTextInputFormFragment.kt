package im.vector.app.features.login

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding

/**
 * A sign-up step that asks for one text (an e-mail address or a phone number).
 */
class LoginGenericTextInputFormFragment : AbstractLoginFragment<SingleFrameBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
