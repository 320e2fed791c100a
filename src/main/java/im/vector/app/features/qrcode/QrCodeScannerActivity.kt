/*
 * Starts the scanner fragment, watches the scanner view model's events and closes with RESULT_OK
 * and one of three extras. The extra carries the scanned text, a request for the recovery key or a
 * request for troubleshooting. The companion builds the opening intent and reads those extras back
 * from the result.
 */
package im.vector.app.features.qrcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.viewModel
import com.fenlavel.chat.R
import com.fenlavel.verification.SelfVerificationQrCodeScannerFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hosts the QR code scanner: the scanned code goes back to the opener as the result ([getResultText]); the page's foot
 * may instead send the user to the recovery key ([quadSContainsSecrets]: when the secret storage can verify the login)
 * or to the troubleshooting help.
 */
class QrCodeScannerActivity : Hilt_QrCodeScannerActivity<ActivitySimpleBinding>() {

    private val qrViewModel: QrCodeScannerViewModel by viewModel()

    /**
     * False when the opener set no extra.
     */
    val quadSContainsSecrets get() = intent.getBooleanExtra(EXTRA_QUADS_CONTAINS_SECRETS, false)

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is only placed when isFirstCreation is true; after a recreation the
        // fragment manager restores the fragment it held.
        if (isFirstCreation()) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, SelfVerificationQrCodeScannerFragment::class.java, null) }
        }
        // Collected in lifecycleScope, so events stop being handled once the activity is
        // destroyed. A failed parse leaves the scanner open.
        qrViewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        is QrCodeScannerEvents.CodeParsed -> finishWith(Intent().putExtra(EXTRA_RESULT_TEXT, event.result))
                        QrCodeScannerEvents.ParseFailed -> Unit
                    }
                }
                .launchIn(lifecycleScope)
    }

    fun finishAndRequestSecurityKey() = finishWith(Intent().putExtra(EXTRA_REQUEST_SECURITY_KEY, true))

    fun finishAndTroubleshoot() = finishWith(Intent().putExtra(EXTRA_TROUBLESHOOT, true))

    /**
     * The result is always RESULT_OK, and the extra that is set tells the opener what happened.
     * Leaving with back gives no data, so the helpers below return null or false.
     */
    private fun finishWith(data: Intent) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        private const val EXTRA_QUADS_CONTAINS_SECRETS = "EXTRA_QUADS_CONTAINS_SECRETS"
        private const val EXTRA_RESULT_TEXT = "EXTRA_RESULT_TEXT"
        private const val EXTRA_REQUEST_SECURITY_KEY = "EXTRA_REQUEST_SECURITY_KEY"
        private const val EXTRA_TROUBLESHOOT = "EXTRA_TROUBLESHOOT"

        fun getIntent(context: Context, quadSContainsSecrets: Boolean) =
                Intent(context, QrCodeScannerActivity::class.java).putExtra(EXTRA_QUADS_CONTAINS_SECRETS, quadSContainsSecrets)

        /**
         * A null intent gives null here, and false from the two checks below.
         */
        fun getResultText(data: Intent?) = data?.getStringExtra(EXTRA_RESULT_TEXT)

        fun requestsSecurityKey(data: Intent?) = data?.getBooleanExtra(EXTRA_REQUEST_SECURITY_KEY, false) == true

        fun requestsTroubleshoot(data: Intent?) = data?.getBooleanExtra(EXTRA_TROUBLESHOOT, false) == true
    }
}
