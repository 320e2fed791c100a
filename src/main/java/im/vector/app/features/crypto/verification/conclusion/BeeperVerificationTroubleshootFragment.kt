/*
 * Shows a login-verification troubleshooting screen with two actions: skip verification or email
 * support. onViewCreated wires both buttons. Skip first sets the global
 * SyncState.verificationSkipped flag and then calls skipVerification, which each subclass
 * implements to leave the screen its own way. Contact support opens a dialog asking whether to
 * attach diagnostics. sendMailToSupport then sends a bug report through the view model if the user
 * agreed, and opens a mail app with a subject that includes the user ID. getBinding builds the
 * view binding by hand and throws as soon as a required view is missing.
 */
package im.vector.app.features.crypto.verification.conclusion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.airbnb.mvrx.fragmentViewModel
import com.fenlavel.chat.R
import com.fenlavel.chat.databinding.BeeperFragmentSsssTroubleshootBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.core.platform.VectorBaseFragment
import im.vector.app.features.rageshake.ReportType
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import app.sync.state.SyncState
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class BeeperVerificationTroubleshootFragment :
    VectorBaseFragment<BeeperFragmentSsssTroubleshootBinding>() {

    /**
     * Runs after the skip flag has been set, so implementations only need to handle leaving this
     * screen.
     */
    abstract fun skipVerification()

    /**
     * Parcelable so it can travel in fragment arguments; when no value is given, the screen is not
     * treated as self-verification.
     */
    @Parcelize
    data class Args(
        val isSelfVerification: Boolean = false
    ) : Parcelable

    private val viewModel: BeeperVerificationTroubleshootViewModel by fragmentViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.skipVerificationButton.debouncedClicks {
            // Remembers that the user chose to skip verification
            SyncState.verificationSkipped = true

            // The flag is written before this call, so it is already recorded if the subclass
            // navigates away or closes the screen.
            skipVerification()
        }

        views.contactSupportButton.debouncedClicks {
            promptMailToSupport()
        }
    }

    /**
     * Yes sends a bug report and then the mail, No sends only the mail, and Cancel just closes the
     * dialog.
     */
    fun promptMailToSupport() {
        MaterialAlertDialogBuilder(requireContext(), 0)
            .setTitle(R.string.beeper_support_dialog_title)
            .setMessage(R.string.beeper_support_dialog_message)
            .setPositiveButton(R.string.beeper_support_dialog_yes) { _, _ ->
                sendMailToSupport(includeRageshake = true)
            }
            .setNegativeButton(R.string.beeper_support_dialog_no) { _, _ ->
                sendMailToSupport(includeRageshake = false)
            }
            .setNeutralButton(R.string.beeper_support_dialog_cancel) { _, _ -> }
            .show()
    }

    fun sendMailToSupport(includeRageshake: Boolean) {
        val subject: String
        if (includeRageshake) {
            // The report goes out through the bug reporter on its own path; the mail intent below
            // carries no attachment.
            viewModel.bugReporter.sendBugReport(
                reportType = ReportType.SUPPORT_REQUEST,
                withDevicesLogs = true,
                withCrashLogs = true,
                withKeyRequestHistory = true,
                withScreenshot = false,
                theBugDescription = this.getString(R.string.beeper_support_rageshake_content),
                serverVersion = "unknown",
                label = null
            )
            // Locale.US keeps the digits and separators in ASCII whatever the device language,
            // giving a year-month-day_hour:minute:second stamp in local time.
            val timeStamp = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US).format(Calendar.getInstance().time)
            subject =
                getString(R.string.beeper_support_troubleshoot_mail_with_rageshake_title, viewModel.session.myUserId, timeStamp)
        } else {
            subject = this.getString(R.string.beeper_support_troubleshoot_mail_title, viewModel.session.myUserId)
        }

        val address = this.getString(R.string.beeper_support_mail_address)
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // SENDTO with a bare mailto: URI limits the chooser to mail apps; the recipient goes
            // in EXTRA_EMAIL, which must be an array.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        }

        // A null context or no matching app gives null here, which sends the flow to the toast
        // path; calling startActivity without a resolvable handler would throw.
        val componentName = context?.packageManager?.let { intent.resolveActivity(it) }
        if (componentName != null) {
            startActivity(intent)
        } else {
            Timber.e("Cannot send email to support, no mail application found")
            Toast.makeText(activity, R.string.beeper_support_no_email_application_found, Toast.LENGTH_LONG).show()
        }
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BeeperFragmentSsssTroubleshootBinding {
        // attachToRoot is false because the base fragment attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_beeper_ssss_troubleshoot, container, false)
        // Tracks the required view being looked up, so a missing one can be reported
        var missingId = R.id.contactSupportButton
        val contactSupportButton = ViewBindings.findChildViewById(view, R.id.contactSupportButton) as Button?
        if (contactSupportButton != null) {
            missingId = R.id.loginLogo
            // The logo is required to be present but is not stored in the binding.
            if ((ViewBindings.findChildViewById(view, R.id.loginLogo) as ImageView?) != null) {
                missingId = R.id.skipVerificationButton
                val skipVerificationButton = ViewBindings.findChildViewById(view, R.id.skipVerificationButton) as Button?
                if (skipVerificationButton != null) {
                    // The cast throws ClassCastException if the layout root is not a ScrollView,
                    // and that check happens only after the three earlier lookups succeed.
                    val rootView = view as ScrollView
                    missingId = R.id.verifyLoginText
                    val verifyLoginText = ViewBindings.findChildViewById(view, R.id.verifyLoginText) as TextView?
                    if (verifyLoginText != null) {
                        missingId = R.id.verifyLoginTitle
                        val verifyLoginTitle = ViewBindings.findChildViewById(view, R.id.verifyLoginTitle) as TextView?
                        if (verifyLoginTitle != null) {
                            return BeeperFragmentSsssTroubleshootBinding(
                                rootView,
                                contactSupportButton,
                                skipVerificationButton,
                                verifyLoginText,
                                verifyLoginTitle
                            )
                        }
                    }
                }
            }
        }
        // missingId holds the first lookup that returned null; for example, if the support button
        // is found but the logo is not, the message names loginLogo.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
