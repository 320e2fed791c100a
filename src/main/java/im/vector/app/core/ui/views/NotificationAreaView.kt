package im.vector.app.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.fenlavel.chat.R

/**
 * The strip above a room's composer. The composer is shown beside it only while the area is in
 * [State.Default] or [State.Hidden].
 */
class NotificationAreaView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    sealed class State {
        /** Nothing to tell: the room can be written to. */
        object Default : State()

        /** The area is not shown. */
        object Hidden : State()

        /** Messages of the room failed to send: they can be sent again or deleted. */
        object UnsentEvents : State()
    }

    /** Asked by the unsent messages' Resend all and Delete all. */
    var onResendClicked: () -> Unit = {}
    var onDeleteClicked: () -> Unit = {}

    /** Shows [state]: nothing, or the unsent messages' notice with its two buttons. */
    fun render(state: State) {
        removeAllViews()
        if (state !is State.UnsentEvents) return
        orientation = VERTICAL
        addView(TextView(context).apply { setText(R.string.room_unsent_messages_notification) })
        addView(Button(context).apply { setText(R.string.room_resend_unsent_messages); setOnClickListener { onResendClicked() } })
        addView(Button(context).apply { setText(R.string.room_delete_unsent_messages); setOnClickListener { onDeleteClicked() } })
    }
}
