package im.vector.app.features.widgets

import com.airbnb.mvrx.MavericksState

/**
 * The state of a widget screen: the room and the widget.
 */
data class WidgetViewState(
        val roomId: String,
        val widgetId: String
) : MavericksState
