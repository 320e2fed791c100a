package im.vector.app.features.analytics

import im.vector.app.features.analytics.plan.UserProperties

/**
 * Records what the user does and sees, and the properties of the user.
 */
interface AnalyticsTracker {
    fun capture(event: VectorAnalyticsEvent)

    fun screen(screen: VectorAnalyticsScreen)

    fun updateUserProperties(userProperties: UserProperties)
}
