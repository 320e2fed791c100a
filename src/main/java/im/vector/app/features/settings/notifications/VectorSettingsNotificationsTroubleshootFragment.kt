/*
 * The notifications troubleshooting screen. Each time its view is created it builds a test manager
 * for this fragment, shows the manager's adapter in the recycler and starts the diagnostic. The
 * manager then updates single rows as each test changes status.
 */
package im.vector.app.features.settings.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import im.vector.app.features.notifications.NotificationActionIds
import im.vector.app.features.push.NotificationTroubleshootTestManagerFactory
import im.vector.app.features.rageshake.BugReporter
import im.vector.app.features.settings.troubleshoot.NotificationTroubleshootTestManager
import javax.inject.Inject

/**
 * The notifications' troubleshooting screen: runs the tests of [testManagerFactory] and lists them with their results.
 */
class VectorSettingsNotificationsTroubleshootFragment : Hilt_VectorSettingsNotificationsTroubleshootFragment<FragmentGenericRecyclerBinding>() {

    @Inject lateinit var bugReporter: BugReporter
    @Inject lateinit var testManagerFactory: NotificationTroubleshootTestManagerFactory
    @Inject lateinit var actionIds: NotificationActionIds

    /**
     * Holds the manager beyond onViewCreated; a new one replaces it whenever the view is created
     * again.
     */
    private var testManager: NotificationTroubleshootTestManager? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh manager per view, so each visit runs its own set of tests.
        val manager = testManagerFactory.create(this)
        testManager = manager
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = manager.adapter
        // Started last, after the adapter is attached, so status changes notify a recycler that
        // already shows the list.
        manager.runDiagnostic()
    }
}
