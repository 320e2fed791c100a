package im.vector.app.features.widgets

import com.airbnb.mvrx.MavericksState

/**
 * The state of a widget screen: the room and the widget, with the widget's name and its URL once its template
 * variables are filled (none while the room's state holds no such widget, or while the user has not allowed it: then
 * the permission is asked).
 */
data class WidgetViewState(
        val roomId: String,
        val widgetId: String,
        val widgetName: String? = null,
        val formattedURL: String? = null,
        val needsPermission: Boolean = false
) : MavericksState {

    constructor(args: WidgetArgs) : this(roomId = args.roomId, widgetId = args.widgetId)
}
