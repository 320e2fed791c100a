package im.vector.app.features.analytics.plan

import im.vector.app.features.analytics.VectorAnalyticsEvent

/**
 * A push arrived for the session [sessionId]; [data] is the push.
 */
data class PushReceived(
    val data: Map<String, String>,
    val sessionId: String,
) : VectorAnalyticsEvent {

    override fun getName() = "PushReceived"

    override fun getProperties(): Map<String, Any>? = mapOf(
        "sessionId" to sessionId,
        "eventType" to (data["type"] ?: ""),
    )
}
