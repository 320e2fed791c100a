package im.vector.app.features.analytics.plan

import im.vector.app.features.analytics.VectorAnalyticsEvent

/**
 * The user opened a room, from where [trigger] says.
 */
data class ViewRoom(
    val trigger: Trigger? = null,
) : VectorAnalyticsEvent {

    enum class Trigger {
        /** From the list of rooms. */
        RoomList,
    }

    override fun getName() = "ViewRoom"

    override fun getProperties(): Map<String, Any>? = trigger?.let { mapOf("trigger" to it.name) }
}
