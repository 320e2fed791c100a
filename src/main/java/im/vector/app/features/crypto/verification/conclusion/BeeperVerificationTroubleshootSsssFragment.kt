/*
 * Secure storage troubleshoot screen whose skip action cancels the shared secure storage flow.
 */
package im.vector.app.features.crypto.verification.conclusion

import com.airbnb.mvrx.activityViewModel
import im.vector.app.features.crypto.quads.SharedSecureStorageAction
import im.vector.app.features.crypto.quads.SharedSecureStorageViewModel

class BeeperVerificationTroubleshootSsssFragment : Hilt_BeeperVerificationTroubleshootSsssFragment() {
    /**
     * Activity-scoped, so Cancel reaches the instance shared by this activity's fragments.
     */
    private val sharedViewModel: SharedSecureStorageViewModel by activityViewModel()

    override fun skipVerification() {
        sharedViewModel.handle(SharedSecureStorageAction.Cancel)
    }
}
