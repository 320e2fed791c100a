package im.vector.app.features.home.room.typing

import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * Tells who is typing in a room, in words: "A is typing", "A and B are typing", or "Several people are typing".
 */
class TypingHelper @Inject constructor(private val stringProvider: StringProvider) {

    fun getTypingMessage(typingUserIds: List<String>): String {
        return when (typingUserIds.size) {
            0 -> ""
            1 -> stringProvider.getString(R.string.room_one_user_is_typing, typingUserIds[0])
            2 -> stringProvider.getString(R.string.room_two_users_are_typing, typingUserIds[0], typingUserIds[1])
            else -> stringProvider.getString(R.string.room_many_users_are_typing)
        }
    }
}
