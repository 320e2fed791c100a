/*
 * Two layouts, each carrying a direction and a GroupType. Because isOutgoing is abstract, callers
 * can read it without matching the subtype.
 */
package app.chat.bubble

sealed class MessageLayout {

    abstract val isOutgoing: Boolean

    data class DefaultMessage(override val isOutgoing: Boolean,
                              val groupType: GroupType) : MessageLayout()

    data class JumboEmoji(override val isOutgoing: Boolean,
                          val groupType: GroupType) : MessageLayout()

}
