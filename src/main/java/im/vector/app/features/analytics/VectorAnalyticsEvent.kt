package im.vector.app.features.analytics

/**
 * Something the user did, as the analytics record it: a name and its properties.
 */
interface VectorAnalyticsEvent {
    fun getName(): String
    fun getProperties(): Map<String, Any>?
}
