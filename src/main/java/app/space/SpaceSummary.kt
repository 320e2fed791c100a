package app.space

import app.chat.ui.ChatNetworkItem

/**
 * A space shown in the space switcher. An empty id stands for the inbox (no space chosen).
 */
data class SpaceSummary(
        val id: String,
        val displayName: String = "",
        val avatarUrl: String? = null,
        /** The space's join rule ("public", "invite", ...), when known. */
        val joinRules: String? = null,
        val belongsInBirdseye: Boolean? = null,
        val lastActivityTimestamp: Long = 0L,
        val childrenIds: List<String> = emptyList(),
        /** The server's ordering key of the space, when it has one. */
        val hsOrdering: String? = null,
        /** The chat network the space stands for, when known (its bridge orders the spaces, `ChatNameComparator`). */
        val info: ChatNetworkItem? = null
) {
    val spaceId: String get() = id
    val roomId: String get() = id
}
