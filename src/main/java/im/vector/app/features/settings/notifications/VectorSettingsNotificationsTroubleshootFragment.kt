package im.vector.app.features.settings.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding
import im.vector.app.features.notifications.NotificationActionIds
import im.vector.app.features.push.NotificationTroubleshootTestManagerFactory
import im.vector.app.features.rageshake.BugReporter

/**
 * The notifications' troubleshooting screen: runs the tests of [testManagerFactory].
 */
class VectorSettingsNotificationsTroubleshootFragment : Hilt_VectorSettingsNotificationsTroubleshootFragment<FragmentGenericRecyclerBinding>() {

    lateinit var bugReporter: BugReporter
    lateinit var testManagerFactory: NotificationTroubleshootTestManagerFactory
    lateinit var actionIds: NotificationActionIds

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)
}
