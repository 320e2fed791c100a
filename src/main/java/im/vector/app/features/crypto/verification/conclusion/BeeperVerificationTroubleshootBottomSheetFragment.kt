/*
 * Bottom-sheet form of the troubleshoot screen, used inside the verification flow; skipping closes
 * the flow by sending GotItConclusion(false) to the verification view model owned by the parent
 * fragment.
 */
package im.vector.app.features.crypto.verification.conclusion

import com.airbnb.mvrx.parentFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import im.vector.app.features.crypto.verification.VerificationAction
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewModel

@AndroidEntryPoint
class BeeperVerificationTroubleshootBottomSheetFragment : BeeperVerificationTroubleshootFragment() {

    private val sharedViewModel: VerificationBottomSheetViewModel by parentFragmentViewModel()

    override fun skipVerification() {
        sharedViewModel.handle(VerificationAction.GotItConclusion(false))
    }
}
