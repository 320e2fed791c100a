package im.vector.app.features.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.fenlavel.chat.R

/** Binding of fragment_login_splash. */
class FragmentLoginSplashBinding(private val rootView: View, val loginSplashSubmit: Button) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginSplashBinding {
            val root = inflater.inflate(R.layout.fragment_login_splash, parent, false)
            return FragmentLoginSplashBinding(root, ViewCompat.requireViewById(root, R.id.loginSplashSubmit))
        }
    }
}

/** Binding of fragment_login_server_url_form. */
class FragmentLoginServerUrlFormBinding(
        private val rootView: View,
        val loginServerUrlFormHomeServerUrl: EditText,
        val loginServerUrlFormSubmit: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginServerUrlFormBinding {
            val root = inflater.inflate(R.layout.fragment_login_server_url_form, parent, false)
            return FragmentLoginServerUrlFormBinding(
                    root,
                    ViewCompat.requireViewById(root, R.id.loginServerUrlFormHomeServerUrl),
                    ViewCompat.requireViewById(root, R.id.loginServerUrlFormSubmit)
            )
        }
    }
}

/** Binding of fragment_login. */
class FragmentLoginBinding(
        private val rootView: View,
        val loginField: EditText,
        val passwordField: EditText,
        val loginSubmit: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginBinding {
            val root = inflater.inflate(R.layout.fragment_login, parent, false)
            return FragmentLoginBinding(
                    root,
                    ViewCompat.requireViewById(root, R.id.loginField),
                    ViewCompat.requireViewById(root, R.id.passwordField),
                    ViewCompat.requireViewById(root, R.id.loginSubmit)
            )
        }
    }
}
