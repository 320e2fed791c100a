package im.vector.app.features.settings.troubleshoot

import androidx.fragment.app.FragmentActivity
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * A notification troubleshooting test: checks that the system lets the app show notifications.
 */
class TestSystemSettings @Inject constructor(
        private val context: FragmentActivity,
        private val stringProvider: StringProvider
)
