package im.vector.app.features.home.room.detail.timeline.render

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.home.AvatarRenderer

/**
 * Renders the text of a room's events (mentions as pills with the members' avatars); one per room, made by its
 * [Factory].
 */
class EventTextRenderer(
        private val roomId: String?,
        private val context: Context,
        private val avatarRenderer: AvatarRenderer,
        private val activeSessionHolder: ActiveSessionHolder
) {

    /** [text] with each mention of the whole room ("@room") in bold, as the composer writes it. */
    fun render(text: CharSequence): CharSequence {
        val rendered = SpannableStringBuilder(text)
        ROOM_MENTION.findAll(text).forEach { rendered.setSpan(StyleSpan(Typeface.BOLD), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return rendered
    }

    interface Factory {
        fun create(roomId: String?): EventTextRenderer
    }

    private companion object {
        val ROOM_MENTION = Regex("@room\\b")
    }
}
