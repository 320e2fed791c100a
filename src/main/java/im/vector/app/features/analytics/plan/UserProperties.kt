package im.vector.app.features.analytics.plan

/**
 * Properties of the user; each one is sent only when it is known.
 */
data class UserProperties(
    /** How many bridges the account has. */
    val numBridges: Int? = null,
) {
    fun getProperties(): Map<String, Any>? {
        return mutableMapOf<String, Any>().apply {
            numBridges?.let { put("numBridges", it) }
        }.takeIf { it.isNotEmpty() }
    }
}
