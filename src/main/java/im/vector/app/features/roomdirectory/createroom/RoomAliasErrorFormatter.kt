package im.vector.app.features.roomdirectory.createroom

import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * The text shown under a room address field for its error; null when there is none.
 */
class RoomAliasErrorFormatter @Inject constructor(
        private val stringProvider: StringProvider
) {
    fun format(roomAliasError: RoomAliasError?): String? = when (roomAliasError) {
        RoomAliasError.EMPTY -> stringProvider.getString(R.string.room_alias_error_empty)
        RoomAliasError.INVALID -> stringProvider.getString(R.string.room_alias_error_invalid)
        null -> null
    }
}
