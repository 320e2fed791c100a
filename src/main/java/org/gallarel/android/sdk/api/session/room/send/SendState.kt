package org.gallarel.android.sdk.api.session.room.send

/**
 * Where an event stands on its way to the server.
 */
enum class SendState {
    UNKNOWN,
    UNSENT,
    SYNCED;

    /** Whether the server holds the event. */
    fun isSent() = this == SYNCED
}
