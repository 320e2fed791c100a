package im.vector.app.features.widgets.permissions

import com.airbnb.mvrx.MavericksState

/**
 * The state of the widget permission sheet: the room and the widget asking.
 */
data class RoomWidgetPermissionViewState(
        val roomId: String,
        val widgetId: String
) : MavericksState
