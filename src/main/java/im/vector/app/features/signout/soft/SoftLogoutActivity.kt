package im.vector.app.features.signout.soft

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.errors.ErrorDescriber
import com.airbnb.mvrx.viewModel
import org.gallarel.android.sdk.api.session.Session

/**
 * The sign-in again of a session that the server signed out but whose data the device keeps: the login screens
 * starting with the password of the same account.
 */
class SoftLogoutActivity : Hilt_SoftLogoutActivity() {

    lateinit var session: Session
    lateinit var errorFormatter: ErrorDescriber

    override fun firstFragment(): Fragment = SoftLogoutFragment()

    private val softLogoutViewModel: SoftLogoutViewModel by viewModel()

    /** Back from the single sign-on: its login token signs the same account in again. */
    override fun signInWithToken(loginToken: String) = softLogoutViewModel.handle(SoftLogoutAction.SignInAgainWithToken(loginToken))

    /** The session is signed in again (or its data is cleared): the app starts anew from its launcher. */
    fun onSignedInAgain() = onLoginDone()

    companion object {
        fun newIntent(context: Context) = Intent(context, SoftLogoutActivity::class.java)
    }
}
