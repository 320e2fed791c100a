package im.vector.app.features.home.room.detail.timeline.item

/**
 * A member who has read up to an event: who, and when (milliseconds).
 */
data class ReadReceiptData(
        val userId: String,
        val avatarUrl: String?,
        val displayName: String?,
        val timestamp: Long
)
