package im.vector.app.features.home.room.detail.timeline.item

/**
 * Shared handler that discards every reported send state, whether a SendStatus or a
 * MessageSendState.
 */
internal val SendStatusIgnore: (Any) -> Unit = { }
