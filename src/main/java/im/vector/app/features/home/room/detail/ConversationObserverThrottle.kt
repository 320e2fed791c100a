/*
 * Extension on the fragment's ConversationObserver that logs a debug line, then calls
 * onConversationChanged.
 */
package im.vector.app.features.home.room.detail

import timber.log.Timber

internal suspend fun NativeSMSRoomTimelineFragment.ConversationObserver.onThrottle(timestamp: Long) {
    Timber.tag(TAG)
    Timber.d("SMS- SMSConversation  ConversationObserver: onThrottle")
    onConversationChanged()
}
