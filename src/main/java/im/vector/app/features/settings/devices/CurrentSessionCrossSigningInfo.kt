package im.vector.app.features.settings.devices

/**
 * What cross-signing says of the current session: whether the account has cross-signing keys, and whether this
 * session is verified with them.
 */
data class CurrentSessionCrossSigningInfo(
        val deviceId: String,
        val isCrossSigningInitialized: Boolean,
        val isCrossSigningVerified: Boolean
)
