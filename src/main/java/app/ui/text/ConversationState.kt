/*
 * Conversation UI state: loading, or loaded with item keys, day-grouped messages and unread
 * details.
 */
package app.ui.text

import app.sms.SmsConversationSummary

sealed class ConversationState {
    /**
     * Both states carry the thread, so it is available before loading finishes.
     */
    abstract val thread: SmsConversationSummary

    data class Loading(override val thread: SmsConversationSummary) : ConversationState()
    data class Loaded(
        override val thread: SmsConversationSummary,
        val itemKeys: List<String>,
        val messages: List<MessagesGroupedByDay>,
        val unreadId: String?,
        val unreadCount: Int
    ) : ConversationState()
}
