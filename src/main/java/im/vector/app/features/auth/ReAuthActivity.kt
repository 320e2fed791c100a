/*
 * Asks the user for their password in a dialog that can't be dismissed by tapping outside it.
 * Continue sends the text to ReAuthViewModel as ReAuthWithPass; once the view model's state holds
 * a password, the activity returns that password under RESULT_PASSWORD with RESULT_OK and
 * finishes. The lastErrorCode read from the state chooses between the plain message and the
 * wrong-password message. Cancel finishes without setting a result, so the caller sees the action
 * as cancelled.
 */
package im.vector.app.features.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.widget.EditText
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.parcelize.Parcelize
import org.gallarel.android.sdk.api.auth.AuthenticationService

/**
 * Asks the user to authenticate again before a sensitive action: the password, returned as [RESULT_PASSWORD] to the
 * screen that waits for it (no password given: cancelled).
 */
class ReAuthActivity : Hilt_ReAuthActivity(), MavericksView {

    /**
     * newIntent stores these under Mavericks.KEY_ARG; the state's lastErrorCode is read below.
     */
    @Parcelize
    data class Args(
            val session: String?,
            val lastErrorCode: String?
    ) : Parcelable

    lateinit var authenticationService: AuthenticationService

    /**
     * The viewModel delegate creates or reuses the view model for this activity, keeping its state
     * across recreation.
     */
    private val viewModel: ReAuthViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.re_auth_title)
        // A null password means the user has not continued yet; only a non-null value ends the
        // screen.
        viewModel.onEach(ReAuthState::password) { password ->
            if (password != null) {
                // The password goes back as a plain string extra to the caller.
                setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_PASSWORD, password))
                finish()
            }
        }
        // The state is read once, so the message is chosen when the dialog is built.
        val lastErrorCode = withState(viewModel) { it.lastErrorCode }
        val passwordField = EditText(this).apply {
            id = R.id.reAuthPasswordText
            setHint(R.string.login_signin_password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // setCancelable(false) blocks back presses and taps outside the dialog, so only the two
        // buttons close it; the positive button closes the dialog and leaves the activity waiting
        // for the state update.
        MaterialAlertDialogBuilder(this)
                .setTitle(R.string.re_auth_title)
                .setMessage(if (lastErrorCode != null) R.string.re_auth_wrong_password else R.string.re_auth_description)
                .setView(passwordField)
                .setCancelable(false)
                .setPositiveButton(R.string.re_auth_continue) { _, _ -> viewModel.handle(ReAuthActions.ReAuthWithPass(passwordField.text.toString())) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
                .show()
    }

    /**
     * Nothing redraws on invalidate; the screen reacts only through onEach.
     */
    override fun invalidate() = Unit

    companion object {
        /**
         * The extra key callers use to read the password from the result intent.
         */
        const val RESULT_PASSWORD = "RESULT_PASSWORD"

        /**
         * Either argument may be null; a non-null lastErrorCode shows the wrong-password message.
         */
        fun newIntent(context: Context, session: String?, lastErrorCode: String?): Intent =
                Intent(context, ReAuthActivity::class.java).putExtra(Mavericks.KEY_ARG, Args(session, lastErrorCode))
    }
}
