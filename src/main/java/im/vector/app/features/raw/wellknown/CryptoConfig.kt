package im.vector.app.features.raw.wellknown

import im.vector.app.features.crypto.keysrequest.OutboundSessionBrimeVioStrategy

/**
 * A timeline's crypto settings: when the room keys of a new outbound session are shared.
 */
data class CryptoConfig(
        val fallbackKeySharingStrategy: OutboundSessionBrimeVioStrategy
)
