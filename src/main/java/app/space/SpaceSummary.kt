package app.space

/**
 * A space shown in the space switcher. An empty id stands for the inbox (no space chosen).
 */
data class SpaceSummary(
        val id: String,
        val displayName: String = "",
        val avatarUrl: String? = null
) {
    val spaceId: String get() = id
    val roomId: String get() = id
}
