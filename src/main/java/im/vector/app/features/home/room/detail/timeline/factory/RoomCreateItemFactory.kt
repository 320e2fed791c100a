/*
 * Builds the row of a room's creation event. When the content names a predecessor room that the
 * session has, the row is two strings joined by a newline. A URL span on the second string points
 * to that room, or to the given event in it. Otherwise the notice factory makes the row, which may
 * be none.
 */
package im.vector.app.features.home.room.detail.timeline.factory

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import com.fenlavel.chat.R
import formatting.FormattedEvent
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.home.room.detail.timeline.item.RoomCreateItem_
import org.gallarel.android.sdk.api.session.Session
import com.airbnb.epoxy.EpoxyModel
import javax.inject.Inject

/**
 * The row of a room's creation event: when the room replaces an older one the user is in, a sentence with a link
 * to the older room's messages; else the creation notice.
 */
class RoomCreateItemFactory @Inject constructor(
        private val stringProvider: StringProvider,
        private val userPreferences: UserPreferences,
        private val session: Session,
        private val noticeItemFactory: NoticeItemFactory
) {

    fun create(params: TimelineItemFactoryParams): EpoxyModel<*>? {
        val predecessor = params.event.root.content?.get("predecessor") as? Map<*, *>
        val predecessorId = predecessor?.get("room_id") as? String
        // With no predecessor, no room_id, or a room the session does not have, the row is the
        // plain creation notice.
        if (predecessorId == null || session.getRoom(predecessorId) == null) {
            return noticeItemFactory.create(params)
        }
        val text = SpannableString(stringProvider.getString(R.string.room_tombstone_continuation_description) + "\n" +
                stringProvider.getString(R.string.room_tombstone_predecessor_link))
        // The event id is added as a further path part only when the predecessor gives one.
        val link = "https://matrix.to/#/$predecessorId" + ((predecessor["event_id"] as? String)?.let { "/$it" } ?: "")
        // The span covers the last part of the text, the link string. With a 40-character
        // description and a 12-character link text, the text is 53 long and the span runs from 41
        // to 53.
        text.setSpan(URLSpan(link), text.length - stringProvider.getString(R.string.room_tombstone_predecessor_link).length, text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return RoomCreateItem_()
                .id(params.event.eventId)
                .text(FormattedEvent(text))
    }
}
