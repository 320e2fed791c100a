package im.vector.app.features.analytics

/**
 * A screen the user looked at, as the analytics record it: a name and its properties.
 */
interface VectorAnalyticsScreen {
    fun getName(): String
    fun getProperties(): Map<String, Any>?
}
