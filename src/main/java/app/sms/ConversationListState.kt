/*
 * Models the SMS conversation list as one of four states. Only Loaded carries data: chats, the
 * forcedMarkUnread list, and one pagination flag for each direction.
 */
package app.sms

sealed class ConversationListState {
    object Initial : ConversationListState()
    object Loading : ConversationListState()
    object Empty : ConversationListState()
    data class Loaded(
        val forcedMarkUnread: List<String>,
        val chats: List<SmsConversationSummary>,
        val backwardPaginating: Boolean,
        val forwardPaginating: Boolean
    ) : ConversationListState()
}
