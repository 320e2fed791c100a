package im.vector.app.features.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * The first sign-in screen: what the app is, and a button to start signing in.
 */
class LoginSplashFragment : Hilt_LoginSplashFragment<FragmentLoginSplashBinding>() {

    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var buildMeta: BuildMeta

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginSplashBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.loginSplashSubmit.setOnClickListener { loginViewModel.handle(LoginAction.OnGetStarted) }
    }

    companion object {
        /** The splash screen's dialog button (`features.DialogClickDispatcher`'s last kind); the screen shows none yet: it closes the dialog. */
        @JvmStatic
        fun onSplashDialogClick(fragment: LoginSplashFragment, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
