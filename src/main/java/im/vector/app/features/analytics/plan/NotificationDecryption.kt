package im.vector.app.features.analytics.plan

import im.vector.app.features.analytics.VectorAnalyticsEvent

/**
 * The event of a push was [success]fully decrypted or not, from where [source] says (the push's own data
 * or the event fetched from the network); [data] is the push.
 */
data class NotificationDecryption(
    val data: Map<String, String>,
    val success: Boolean,
    val source: String,
) : VectorAnalyticsEvent {

    override fun getName() = "NotificationDecryption"

    override fun getProperties(): Map<String, Any>? = mapOf(
        "success" to success,
        "source" to source,
        "eventType" to (data["type"] ?: ""),
    )
}
