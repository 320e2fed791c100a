package im.vector.app.features.call.conference

import com.airbnb.mvrx.MavericksState
import im.vector.app.features.widgets.WidgetArgs

/**
 * The state of a Jitsi conference screen: the room and the widget of the conference, with the conference once the
 * room's state holds the widget.
 */
data class JitsiCallViewState(
        val roomId: String,
        val widgetId: String,
        val widgetData: JitsiWidgetData? = null
) : MavericksState {

    constructor(args: WidgetArgs) : this(roomId = args.roomId, widgetId = args.widgetId)
}
