package im.vector.app.features.usercode

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding
import im.vector.app.features.home.AvatarRenderer

/**
 * Shows the user's own code.
 */
class ShowUserCodeFragment : Hilt_ShowUserCodeFragment<SingleFrameBinding>() {

    lateinit var avatarRenderer: AvatarRenderer

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
