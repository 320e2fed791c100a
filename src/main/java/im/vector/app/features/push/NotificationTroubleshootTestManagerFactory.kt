/*
 * Builds a NotificationTroubleshootTestManager for a fragment and fills it with the injected tests
 * in a fixed order. The test objects are this factory's own fields, so every manager it creates
 * shares the same instances rather than getting fresh ones. Twelve tests are added on every call,
 * and fourteen when the push helper's isEmbeddedDistributor() is true.
 */
package im.vector.app.features.push

import androidx.fragment.app.Fragment
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.features.VectorFeatures
import im.vector.app.features.settings.troubleshoot.NotificationTroubleshootTestManager
import im.vector.app.features.settings.troubleshoot.TestAccountSettings
import im.vector.app.features.settings.troubleshoot.TestAvailableUnifiedPushDistributors
import im.vector.app.features.settings.troubleshoot.TestCurrentUnifiedPushDistributor
import im.vector.app.features.settings.troubleshoot.TestDeviceSettings
import im.vector.app.features.settings.troubleshoot.TestEndpointAsTokenRegistration
import im.vector.app.features.settings.troubleshoot.TestNotification
import im.vector.app.features.settings.troubleshoot.TestPushFromPushGateway
import im.vector.app.features.settings.troubleshoot.TestPushRulesSettings
import im.vector.app.features.settings.troubleshoot.TestSystemSettings
import im.vector.app.features.settings.troubleshoot.TestUnifiedPushEndpoint
import im.vector.app.features.settings.troubleshoot.TestUnifiedPushGateway
import javax.inject.Inject
import pushtests.TestBackgroundRestrictions
import pushtests.TestBatteryOptimization
import pushtests.TestPushEndpointSettings

/**
 * Holds the notification troubleshooting tests, for the troubleshooting screen to run: those of the app's own
 * settings, the account's push rules, the system's battery optimisation, with Google's push service the system's
 * background data and the server's pusher for its token, the push registration (distributor, endpoint, gateway, the
 * server's pusher, a test push through the gateway) and a test notification.
 */
class NotificationTroubleshootTestManagerFactory @Inject constructor(
        private val unifiedPushHelper: UnifiedPushHelper,
        private val testSystemSettings: TestSystemSettings,
        private val testAccountSettings: TestAccountSettings,
        private val testDeviceSettings: TestDeviceSettings,
        private val testPushRulesSettings: TestPushRulesSettings,
        private val testBatteryOptimization: TestBatteryOptimization,
        private val testBackgroundRestrictions: TestBackgroundRestrictions,
        private val testPushEndpointSettings: TestPushEndpointSettings,
        private val testCurrentUnifiedPushDistributor: TestCurrentUnifiedPushDistributor,
        private val testUnifiedPushGateway: TestUnifiedPushGateway,
        private val testUnifiedPushEndpoint: TestUnifiedPushEndpoint,
        private val testAvailableUnifiedPushDistributors: TestAvailableUnifiedPushDistributors,
        private val testEndpointAsTokenRegistration: TestEndpointAsTokenRegistration,
        private val testPushFromPushGateway: TestPushFromPushGateway,
        private val testNotification: TestNotification,
        private val vectorFeatures: VectorFeatures
) {

    /**
     * A new manager is made on each call, tied to the given fragment. The tests go in in the order
     * below: settings and rules first, then the battery, then push registration, and the test
     * notification last.
     */
    fun create(fragment: Fragment): NotificationTroubleshootTestManager {
        val mgr = NotificationTroubleshootTestManager(fragment)
        // The first five are added whatever the distributor: the system's, the account's and the
        // device's settings, the push rules and battery optimisation.
        mgr.addTest(testSystemSettings)
        mgr.addTest(testAccountSettings)
        mgr.addTest(testDeviceSettings)
        mgr.addTest(testPushRulesSettings)
        mgr.addTest(testBatteryOptimization)
        // Background restrictions and push endpoint settings are only added when
        // isEmbeddedDistributor() is true. Otherwise the list goes straight from battery
        // optimisation to the distributor tests.
        if (unifiedPushHelper.isEmbeddedDistributor()) {
            mgr.addTest(testBackgroundRestrictions)
            mgr.addTest(testPushEndpointSettings)
        }
        // The distributor tests come before the endpoint and gateway ones. The token registration
        // and the push sent through the gateway follow them.
        mgr.addTest(testCurrentUnifiedPushDistributor)
        mgr.addTest(testAvailableUnifiedPushDistributors)
        mgr.addTest(testUnifiedPushEndpoint)
        mgr.addTest(testUnifiedPushGateway)
        mgr.addTest(testEndpointAsTokenRegistration)
        mgr.addTest(testPushFromPushGateway)
        // The test notification is always the last test added.
        mgr.addTest(testNotification)
        return mgr
    }
}
