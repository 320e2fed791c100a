package im.vector.app.features.home.room.detail

import pb0.a_2

/**
 * Called on each throttled change; logs, then reloads the conversation.
 */
internal suspend fun NativeSMSRoomTimelineFragment.ConversationObserver.onThrottle(timestamp: Long) {
    a_2.a.b(TAG)
    a_2.a.d("SMS- SMSConversation  ConversationObserver: onThrottle")
    onConversationChanged()
}
