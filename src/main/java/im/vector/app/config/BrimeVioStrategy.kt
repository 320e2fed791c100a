package im.vector.app.config

/**
 * When the room keys of an outgoing session are shared ahead of the first message.
 */
enum class BrimeVioStrategy {
    /** When the first event is sent. */
    WhenSendingEvent,

    /** As soon as the room is opened. */
    WhenEnteringRoom,

    /** When the user starts typing. */
    WhenTyping,
}
