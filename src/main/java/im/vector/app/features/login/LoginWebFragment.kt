/*
 * Login fragment whose whole view is one new FrameLayout in a SingleFrameBinding.
 */
package im.vector.app.features.login

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding
import im.vector.app.core.resources.AssetReader

/**
 * Signs in through the server's web page.
 */
class LoginWebFragment : Hilt_LoginWebFragment<SingleFrameBinding>() {

    lateinit var assetReader: AssetReader

    /**
     * No XML is inflated here; the view is an empty FrameLayout on the inflater's context.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
