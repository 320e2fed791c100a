/*
 * Hand-written view bindings for the sign-in screens. Each class holds a layout's root and its
 * named child views, and its companion's inflate builds one from the layout resource. The
 * fragments create them in their getBinding overrides and read the fields as `views`. A binding
 * keeps no other state. Every child is found through ViewCompat.requireViewById, so a layout
 * without an expected id fails at inflate time instead of handing out a null view later.
 */
package im.vector.app.features.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.fenlavel.chat.R

/** Binding of fragment_login_splash. */
class FragmentLoginSplashBinding(private val rootView: View, val loginSplashSubmit: Button) : ViewBinding {
    /**
     * The ViewBinding root is the inflated layout itself. Every binding here keeps it in a private
     * field and returns it unchanged.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginSplashBinding {
            // attachToRoot is false: the parent only supplies layout parameters, and the caller
            // attaches the view, as a fragment's onCreateView expects.
            val root = inflater.inflate(R.layout.fragment_login_splash, parent, false)
            // requireViewById throws IllegalArgumentException when the id is absent. The view's
            // type comes from the constructor parameter, so a view of another class fails with a
            // ClassCastException.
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
            // LoginServerUrlFormFragment reads this layout's text field when its submit button is
            // pressed.
            val root = inflater.inflate(R.layout.fragment_login_server_url_form, parent, false)
            // Arguments follow the constructor's order. The two children have different types, so
            // swapping them would fail its cast at inflate time.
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
        val loginTitle: TextView,
        val forgetPasswordButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginBinding {
            val root = inflater.inflate(R.layout.fragment_login, parent, false)
            // Two EditTexts and two Buttons share types here. Swapping loginField with
            // passwordField, or loginSubmit with forgetPasswordButton, would still compile and
            // run, and would wire LoginFragment's listeners to the wrong views. Keep this list in
            // constructor order.
            return FragmentLoginBinding(
                    root,
                    ViewCompat.requireViewById(root, R.id.loginField),
                    ViewCompat.requireViewById(root, R.id.passwordField),
                    ViewCompat.requireViewById(root, R.id.loginSubmit),
                    ViewCompat.requireViewById(root, R.id.loginTitle),
                    ViewCompat.requireViewById(root, R.id.forgetPasswordButton)
            )
        }
    }
}

/** Binding of fragment_login_signup_signin_selection. */
class FragmentLoginSignupSigninSelectionBinding(
        private val rootView: View,
        val loginSignupSigninServerName: TextView,
        val loginSignupSigninSignUp: Button,
        val loginSignupSigninSignIn: Button,
        val loginSignupSigninSso: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginSignupSigninSelectionBinding {
            val root = inflater.inflate(R.layout.fragment_login_signup_signin_selection, parent, false)
            // loginSignupSigninSignUp, loginSignupSigninSignIn and loginSignupSigninSso are all
            // Buttons, so their ids must be kept matched to their parameters by hand.
            // LoginSignUpSignInSelectionFragment shows or hides each of them by login mode.
            return FragmentLoginSignupSigninSelectionBinding(
                    root,
                    ViewCompat.requireViewById(root, R.id.loginSignupSigninServerName),
                    ViewCompat.requireViewById(root, R.id.loginSignupSigninSignUp),
                    ViewCompat.requireViewById(root, R.id.loginSignupSigninSignIn),
                    ViewCompat.requireViewById(root, R.id.loginSignupSigninSso)
            )
        }
    }
}

/** Binding of fragment_login_reset_password. */
class FragmentLoginResetPasswordBinding(
        private val rootView: View,
        val resetPasswordEmail: EditText,
        val resetPasswordNewPassword: EditText,
        val resetPasswordSubmit: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginResetPasswordBinding {
            val root = inflater.inflate(R.layout.fragment_login_reset_password, parent, false)
            // resetPasswordEmail and resetPasswordNewPassword are both EditTexts. A swap would
            // compile, and LoginResetPasswordFragment would then send the password as the e-mail
            // address.
            return FragmentLoginResetPasswordBinding(
                    root,
                    ViewCompat.requireViewById(root, R.id.resetPasswordEmail),
                    ViewCompat.requireViewById(root, R.id.resetPasswordNewPassword),
                    ViewCompat.requireViewById(root, R.id.resetPasswordSubmit)
            )
        }
    }
}

/** Binding of fragment_login_reset_password_mail_confirmation. */
class FragmentLoginResetPasswordMailConfirmationBinding(
        private val rootView: View,
        val resetPasswordMailConfirmationNotice: TextView,
        val resetPasswordMailConfirmationSubmit: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginResetPasswordMailConfirmationBinding {
            val root = inflater.inflate(R.layout.fragment_login_reset_password_mail_confirmation, parent, false)
            // LoginResetPasswordMailConfirmationFragment sets the notice's text only once the
            // state holds a reset e-mail. Until then it shows the layout's own text.
            return FragmentLoginResetPasswordMailConfirmationBinding(
                    root,
                    ViewCompat.requireViewById(root, R.id.resetPasswordMailConfirmationNotice),
                    ViewCompat.requireViewById(root, R.id.resetPasswordMailConfirmationSubmit)
            )
        }
    }
}

/** Binding of fragment_login_reset_password_success. */
class FragmentLoginResetPasswordSuccessBinding(private val rootView: View, val resetPasswordSuccessSubmit: Button) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginResetPasswordSuccessBinding {
            val root = inflater.inflate(R.layout.fragment_login_reset_password_success, parent, false)
            // Only the submit button is bound. LoginResetPasswordSuccessFragment sends
            // ResetPasswordDone from it.
            return FragmentLoginResetPasswordSuccessBinding(root, ViewCompat.requireViewById(root, R.id.resetPasswordSuccessSubmit))
        }
    }
}

/** Binding of fragment_login_generic_text_input_form. */
class FragmentLoginGenericTextInputFormBinding(
        private val rootView: View,
        val loginGenericTextInputFormTextInput: EditText,
        val loginGenericTextInputFormSubmit: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginGenericTextInputFormBinding {
            val root = inflater.inflate(R.layout.fragment_login_generic_text_input_form, parent, false)
            // LoginGenericTextInputFormFragment trims the input's text and sends it as the sign-up
            // e-mail.
            return FragmentLoginGenericTextInputFormBinding(
                    root,
                    ViewCompat.requireViewById(root, R.id.loginGenericTextInputFormTextInput),
                    ViewCompat.requireViewById(root, R.id.loginGenericTextInputFormSubmit)
            )
        }
    }
}

/** Binding of fragment_login_wait_for_email. */
class FragmentLoginWaitForEmailBinding(private val rootView: View, val loginWaitForEmailNotice: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginWaitForEmailBinding {
            val root = inflater.inflate(R.layout.fragment_login_wait_for_email, parent, false)
            return FragmentLoginWaitForEmailBinding(root, ViewCompat.requireViewById(root, R.id.loginWaitForEmailNotice))
        }
    }
}

/** Binding of fragment_login_server_selection. */
class FragmentLoginServerSelectionBinding(private val rootView: View, val loginServerSelectionList: LinearLayout, val loginServerSelectionOther: Button) :
        ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginServerSelectionBinding {
            val root = inflater.inflate(R.layout.fragment_login_server_selection, parent, false)
            // The list is bound as a LinearLayout because LoginServerSelectionFragment clears it
            // and adds one Button per known server on every state update. A layout with another
            // container type under this id fails the cast here.
            return FragmentLoginServerSelectionBinding(
                    root,
                    ViewCompat.requireViewById(root, R.id.loginServerSelectionList),
                    ViewCompat.requireViewById(root, R.id.loginServerSelectionOther)
            )
        }
    }
}
