package im.vector.app.features.analytics.plan

import im.vector.app.features.analytics.VectorAnalyticsScreen

/**
 * A screen of the mobile app that the user looked at.
 */
data class MobileScreen(
    val screenName: ScreenName,
) : VectorAnalyticsScreen {

    enum class ScreenName {
        /** The strip of recently opened rooms. */
        Breadcrumbs,
    }

    override fun getName() = screenName.name

    override fun getProperties(): Map<String, Any>? = null
}
