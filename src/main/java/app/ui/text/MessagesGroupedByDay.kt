/*
 * Pairs a list of UI messages with a formatted day label.
 */
package app.ui.text

data class MessagesGroupedByDay(
    val messages: List<UIMessage>,
    val formattedDay: String
)
