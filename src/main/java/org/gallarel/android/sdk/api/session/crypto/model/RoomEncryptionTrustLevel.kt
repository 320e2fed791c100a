package org.gallarel.android.sdk.api.session.crypto.model

/**
 * How far a room, a user or a device is trusted, as its shield shows it.
 */
enum class RoomEncryptionTrustLevel {
    // Nothing can be said: no one here is verified, or the user is not yet verified themselves.
    Default,

    // Something is not verified that should be.
    Warning,

    // Everything is verified.
    Trusted,

    // The room is encrypted with an algorithm that this app does not know.
    E2EWithUnsupportedAlgorithm
}
