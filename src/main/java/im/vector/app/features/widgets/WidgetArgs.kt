package im.vector.app.features.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The widget a widget screen shows: the widget [widgetId] of the room [roomId]; travels in the screen's intent and
 * as its page's arguments.
 */
@Parcelize
data class WidgetArgs(val roomId: String, val widgetId: String) : Parcelable
