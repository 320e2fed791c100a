package im.vector.app.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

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
    }
}
