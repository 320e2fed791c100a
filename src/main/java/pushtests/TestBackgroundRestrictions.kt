package pushtests

import androidx.fragment.app.FragmentActivity
import im.vector.app.core.pushers.FcmHelper
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * A notification troubleshooting test of the push service's build: checks that the system does not restrict the app's background data.
 */
class TestBackgroundRestrictions @Inject constructor(
        private val context: FragmentActivity,
        private val stringProvider: StringProvider,
        private val fcmHelper: FcmHelper
)
