package im.vector.app.features.login

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding
import im.vector.app.core.resources.AssetReader

/**
 * The sign-up's captcha page.
 */
class LoginCaptchaFragment : AbstractLoginFragment<SingleFrameBinding>() {

    lateinit var assetReader: AssetReader

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
