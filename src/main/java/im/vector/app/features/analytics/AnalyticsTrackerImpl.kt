package im.vector.app.features.analytics

import android.content.Context
import app.analytics.AnalyticsCallbacks
import im.vector.app.features.analytics.plan.UserProperties
import im.vector.app.features.analytics.store.AnalyticsStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's analytics: hands each event, screen and user property change to the tracker that the
 * analytics SDK registered in AnalyticsCallbacks. Nothing is recorded while none is registered.
 */
@Singleton
class AnalyticsTrackerImpl @Inject constructor(
    private val context: Context,
    private val analyticsStore: AnalyticsStore,
) : VectorAnalytics {

    override fun capture(event: VectorAnalyticsEvent) {
        track(event.getName(), event.getProperties())
    }

    override fun screen(screen: VectorAnalyticsScreen) {
        track(screen.getName(), screen.getProperties())
    }

    override fun updateUserProperties(userProperties: UserProperties) {
        track("user_properties", userProperties.getProperties())
    }

    private fun track(name: String, properties: Map<String, Any>?) {
        val pairs = properties.orEmpty().map { (key, value) -> key to value }.toTypedArray()
        AnalyticsCallbacks.analyticsTracker?.trackEvent(name, *pairs)
    }

    companion object {
        /** Hands a caught failure to the registered tracker; dropped while none is registered. */
        fun recordException(throwable: Throwable) {
            AnalyticsCallbacks.analyticsTracker?.recordException(throwable)
        }
    }
}
