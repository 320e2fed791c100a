/*
 * Listens to the session's verification service between start and stop. For each incoming request
 * it hears of, it posts a popup whose id comes from the request's transaction id. The popup shows
 * the other side's name, wording for the user's own other session or for another user, and the
 * avatar when a url resolves. When the request is reported finished, the popup with the same id is
 * cancelled.
 */
package im.vector.app.features.crypto.verification

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.time.Clock
import coil.load
import com.fenlavel.chat.R
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.popup.DefaultVectorAlert
import im.vector.app.features.popup.PopupAlertManager
import im.vector.app.features.popup.VectorAlert
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationListener
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationRequest
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Tells the user, in a popup, about the verification requests that other users or the user's other
 * devices send to this session. Tapping the popup opens the verification sheet for the request;
 * closing it leaves the request unanswered. A popup goes away by itself when the request expires.
 */
@Singleton
class IncomingVerificationRequestHandler @Inject constructor(
        private val context: Context,
        private val avatarRenderer: Provider<AvatarRenderer>,
        private val popupAlertManager: PopupAlertManager,
        private val clock: Clock
) : VerificationListener {

    /**
     * Null before start and after stop; verificationRequestCreated ignores requests while it is
     * null.
     */
    private var session: Session? = null

    fun start(session: Session) {
        this.session = session
        session.cryptoService().verificationService().addListener(this)
    }

    fun stop() {
        // Does nothing to the service when start was never called.
        session?.cryptoService()?.verificationService()?.removeListener(this)
        session = null
    }

    override fun verificationRequestCreated(request: VerificationRequest) {
        val session = session ?: return
        if (!request.isIncoming) return
        val otherUser = session.userService().getUser(request.otherUserId)
        // A missing or blank display name falls back to the user id, so a display name of "  "
        // shows the raw id.
        val name = otherUser?.displayName?.takeIf { it.isNotBlank() } ?: request.otherUserId
        val description = if (request.otherUserId == session.myUserId) {
            context.getString(R.string.verification_request_other_session, name)
        } else {
            context.getString(R.string.verification_request_user, name)
        }
        val alert = DefaultVectorAlert(alertId(request), context.getString(R.string.verification_request_title), description, R.drawable.ic_crypto_shield)
        val avatarUrl = avatarRenderer.get().resolveUrl(otherUser?.avatarUrl)
        if (avatarUrl != null) {
            alert.viewBinder = object : VectorAlert.ViewBinder {
                override fun bind(view: View) {
                    view.findViewById<ImageView>(R.id.alertIcon)?.load(avatarUrl)
                }
            }
        }
        // Expiry is counted from when this callback runs, not from when the request was sent.
        alert.expirationTimestamp = clock.epochMillis() + REQUEST_TIMEOUT_MILLIS
        // Uses whichever activity the alert is shown on. Nothing opens when that activity is gone
        // or is not a FragmentActivity.
        alert.contentAction = Runnable {
            (alert.weakCurrentActivity?.get() as? FragmentActivity)?.let {
                VerificationBottomSheet.withArgs(request.otherUserId, request.transactionId)
                        .show(it.supportFragmentManager, "VerificationBottomSheet")
            }
        }
        popupAlertManager.postVectorAlert(alert)
    }

    override fun verificationRequestUpdated(request: VerificationRequest) {
        if (request.isFinished) {
            popupAlertManager.cancelAlert(alertId(request))
        }
    }

    /**
     * The id depends only on the transaction id, so the popup posted on creation and the cancel on
     * update refer to the same alert. For example, transaction abc gives verificationRequest_abc.
     */
    private fun alertId(request: VerificationRequest) = "verificationRequest_${request.transactionId}"

    private companion object {
        // A verification request that is not answered within ten minutes expires.
        const val REQUEST_TIMEOUT_MILLIS = 10 * 60 * 1000L
    }
}
