package im.vector.app.features.widgets.permissions

import com.airbnb.mvrx.MavericksState
import im.vector.app.features.widgets.WidgetArgs

/**
 * The state of the widget permission sheet: the room and the widget asking, with the widget's name and the domain
 * its page comes from.
 */
data class RoomWidgetPermissionViewState(
        val roomId: String,
        val widgetId: String,
        val widgetName: String? = null,
        val widgetDomain: String? = null
) : MavericksState {

    constructor(args: WidgetArgs) : this(roomId = args.roomId, widgetId = args.widgetId)
}
