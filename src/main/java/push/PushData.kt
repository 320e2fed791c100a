/*
 * Holds the fields of a push payload, all nullable, with sentAtTimestamp defaulting to null.
 */
package push

data class PushData(
    val type: String?,
    val eventId: String?,
    val roomId: String?,
    val unread: Int?,
    val sentAtTimestamp: Long? = null,
    val priority: String?
)
