package im.vector.app.features.settings.troubleshoot

import com.fenlavel.chat.R
import im.vector.app.core.pushers.FcmHelper
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * A notification troubleshooting test: lists the push distributors installed on the device (Google's push service
 * counts once it has given a token); fails when there is none.
 */
class TestAvailableUnifiedPushDistributors @Inject constructor(
        private val unifiedPushHelper: UnifiedPushHelper,
        private val stringProvider: StringProvider,
        private val fcmHelper: FcmHelper
) : TroubleshootTest(R.string.settings_troubleshoot_test_distributors_title) {

    override fun perform() {
        val distributors = unifiedPushHelper.getExternalDistributors().map { unifiedPushHelper.getDistributorName(it) }
        val names = (if (fcmHelper.isFirebaseAvailable()) listOf(stringProvider.getString(R.string.unifiedpush_distributor_fcm_fallback)) else emptyList()) + distributors
        if (names.isEmpty()) {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_distributors_none)
            status = TestStatus.FAILED
        } else {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_distributors_many, names.joinToString())
            status = TestStatus.SUCCESS
        }
    }
}
