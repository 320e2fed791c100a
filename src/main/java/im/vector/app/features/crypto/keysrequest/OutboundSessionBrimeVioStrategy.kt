package im.vector.app.features.crypto.keysrequest

/**
 * When the crypto shares the room keys of a new outbound session, as the app's configured
 * [im.vector.app.config.BrimeVioStrategy] maps onto it for a timeline's crypto config.
 */
enum class OutboundSessionBrimeVioStrategy {
    /** When the first event is sent. */
    WhenSendingEvent,

    /** As soon as the room is opened. */
    WhenEnteringRoom,

    /** When the user starts typing. */
    WhenTyping,
}
