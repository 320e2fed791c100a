/*
 * Hosts the verification steps as child fragments in one container and picks which one to show
 * from the view model's state on each invalidate. The view model's one-off events either close the
 * sheet or open the secret storage screen, whose returned secrets come back as a GotResultFromSsss
 * action. The header shows the other user's best name and avatar, or a fixed title for
 * self-verification.
 */
package im.vector.app.features.crypto.verification

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import coil.load
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.crypto.quads.SharedSecureStorageActivity
import im.vector.app.features.crypto.verification.cancel.VerificationCancelFragment
import im.vector.app.features.crypto.verification.cancel.VerificationNotMeFragment
import im.vector.app.features.crypto.verification.choose.VerificationChooseMethodFragment
import im.vector.app.features.crypto.verification.conclusion.BeeperVerificationTroubleshootBottomSheetFragment
import im.vector.app.features.crypto.verification.conclusion.BeeperVerificationTroubleshootFragment
import im.vector.app.features.crypto.verification.conclusion.VerificationConclusionFragment
import im.vector.app.features.crypto.verification.emoji.VerificationEmojiCodeFragment
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQRWaitingFragment
import im.vector.app.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherFragment
import im.vector.app.features.crypto.verification.request.VerificationRequestFragment
import im.vector.app.features.home.AvatarRenderer
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.gallarel.android.sdk.api.session.crypto.crosssigning.PrivateKeysInfo
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTxState

/**
 * The verification with another user or session: the other side, then the step the request is at (make or answer
 * it, wait, choose the method, compare the emojis or confirm a scanned QR code, the conclusion or the cancellation, or the troubleshooting help); the user's own session can be verified
 * with the secret storage instead.
 */
class VerificationBottomSheet : Hilt_VerificationBottomSheet<BottomSheetVerificationBinding>() {

    @Inject lateinit var avatarRenderer: AvatarRenderer

    private val viewModel: VerificationBottomSheetViewModel by fragmentViewModel()

    // The cross-signing keys (and the key backup's secret) the secret storage gives go to this session, then the sheet closes.
    private val secretStoreLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val secrets = result.data?.getBundleExtra(SharedSecureStorageActivity.EXTRA_DATA_RESULT)
        // A cancelled result, or one without the bundle, sends nothing to the view model.
        if (result.resultCode == Activity.RESULT_OK && secrets != null) {
            // Destructuring follows the order of CROSS_SIGNING_SECRETS: master, self-signing, then
            // user-signing. A secret missing from the bundle arrives as null.
            val (master, selfSigning, userSigning) = CROSS_SIGNING_SECRETS.map { secrets.getString(it) }
            viewModel.handle(VerificationAction.GotResultFromSsss(PrivateKeysInfo(master, selfSigning, userSigning), secrets.getString(BACKUP_SECRET)))
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = BottomSheetVerificationBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected on the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again with each new view.
        viewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        VerificationBottomSheetViewEvents.Dismiss -> dismiss()
                        // The backup secret is requested only when the state says the secret
                        // storage holds it. That state is read when the event arrives.
                        VerificationBottomSheetViewEvents.AccessSecretStore -> secretStoreLauncher.launch(
                                SharedSecureStorageActivity.newIntent(requireContext(), null,
                                        CROSS_SIGNING_SECRETS + listOfNotNull(BACKUP_SECRET.takeIf { withState(viewModel) { it.quadSContainsBackupSecret } }))
                        )
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun invalidate() = withState(viewModel) { state ->
        views.verificationSheetTitle.text = if (state.isMe) {
            getString(R.string.verification_title)
        } else {
            // Falls back to the raw user id when no user item is available.
            state.otherUserMxItem?.getBestName() ?: state.otherUserId
        }
        // The avatar is loaded only when a url resolves; otherwise the previous image stays.
        avatarRenderer.resolveUrl(state.otherUserMxItem?.avatarUrl)?.let { views.verificationSheetAvatar.load(it) }
        val request = state.pendingRequest.invoke()
        // Branch order sets priority: troubleshooting and the not-me screen override everything
        // else. Cancellation is tested before the general finished test, so a finished request
        // with a cancel reason shows the cancellation screen. A finished request whose
        // cancelReason is null reaches the conclusion.
        when {
            state.troubleshoot -> showStep(
                    BeeperVerificationTroubleshootBottomSheetFragment::class.java,
                    Bundle().apply { putParcelable(Mavericks.KEY_ARG, BeeperVerificationTroubleshootFragment.Args(state.isMe)) }
            )
            state.userThinkItsNotHim -> showStep(VerificationNotMeFragment::class.java)
            state.transactionState == VerificationTxState.Cancelled ||
                    request?.isFinished == true && request.cancelReason != null -> showStep(VerificationCancelFragment::class.java)
            state.transactionState == VerificationTxState.Verified || request?.isFinished == true -> showStep(VerificationConclusionFragment::class.java)
            state.transactionState == VerificationTxState.QrScannedByOther -> showStep(VerificationQrScannedByOtherFragment::class.java)
            state.transactionState == VerificationTxState.WaitingOtherReciprocateConfirm -> showStep(VerificationQRWaitingFragment::class.java)
            // Any transaction state not matched above shows the emoji step, so QR-specific states
            // must be tested before this line.
            state.transactionState != null -> showStep(VerificationEmojiCodeFragment::class.java, stepArgs(state))
            // With no transaction yet, a ready request goes to method choice; any other request
            // shows the request step.
            request?.isReady == true -> showStep(VerificationChooseMethodFragment::class.java, stepArgs(state))
            else -> showStep(VerificationRequestFragment::class.java)
        }
    }

    /**
     * Passes the transaction id as the step's verificationId, together with the other user and the
     * room, under Mavericks' argument key.
     */
    private fun stepArgs(state: VerificationBottomSheetViewState) =
            Bundle().apply { putParcelable(Mavericks.KEY_ARG, VerificationArgs(state.otherUserId, state.transactionId, state.roomId)) }

    private fun showStep(fragmentClass: Class<out Fragment>, args: Bundle? = null) {
        // Replacing only when the class differs keeps the current step's fragment and its state
        // across repeated invalidates. New args alone do not recreate the step.
        if (childFragmentManager.findFragmentById(R.id.verificationSheetContainer)?.javaClass == fragmentClass) return
        childFragmentManager.commit { replace(R.id.verificationSheetContainer, fragmentClass, args) }
    }

    companion object {
        /**
         * These names are also the bundle keys the secrets are read back under, in the same order.
         */
        private val CROSS_SIGNING_SECRETS = listOf("m.cross_signing.master", "m.cross_signing.self_signing", "m.cross_signing.user_signing")
        private const val BACKUP_SECRET = "m.megolm_backup.v1"

        /**
         * No room id is passed; the incoming request popup opens the sheet with the request's
         * transaction id.
         */
        fun withArgs(otherUserId: String, transactionId: String? = null): VerificationBottomSheet {
            return VerificationBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, VerificationArgs(otherUserId, transactionId)) }
            }
        }
    }
}
