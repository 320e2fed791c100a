/*
 * Describes one chat network entry; normalizedBridge is computed once at construction from id,
 * bridge and network and picks the first matching case.
 */
package app.chat.ui


data class ChatNetworkItem(
    val id: String,
    val name: String,
    val bridge: String? = null,
    val network: String? = null,
    val networkName: String? = null,
    val icon: Int,
    val color: Int? = null,
    val avatarUrl: String? = null,
    val error: Boolean = false
) {
    val normalizedBridge: String =
        when {
            id == "" -> "Inbox"
            id == "!_beeper_low_priority" -> "Archived"
            bridge == null -> "beeper"
            bridge.startsWith("imessage") -> "imessage"
            bridge == "androidsms" -> "android-sms"
            // Reached only for other bridges: bridge "x" with network "y" yields "m.bridge.x.y",
            // and without a network it stays "x".
            network != null -> {
                "m.bridge.${bridge}.${network}"
            }
            else -> bridge
        }
}
