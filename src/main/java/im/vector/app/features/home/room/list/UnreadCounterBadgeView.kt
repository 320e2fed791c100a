package im.vector.app.features.home.room.list

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.fenlavel.chat.R

/**
 * The badge with a room's or space's unread count: the count when there are notifications, an empty
 * dot when there are only unread messages or the room is marked unread, nothing otherwise.
 */
class UnreadCounterBadgeView : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun render(state: State) {
        isVisible = state.count > 0 || state.unreadMessages > 0 || state.markedUnread
        text = if (state.count > 0) state.count.toString() else ""
        setBackgroundResource(if (state.highlighted) R.drawable.bg_unread_highlight else R.drawable.bg_unread_notification)
    }

    data class State(
            val count: Int,
            val highlighted: Boolean,
            val unreadMessages: Int = 0,
            val markedUnread: Boolean = false
    )
}
