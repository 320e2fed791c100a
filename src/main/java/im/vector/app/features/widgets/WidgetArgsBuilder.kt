package im.vector.app.features.widgets

import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.themes.ThemeProvider
import javax.inject.Inject

/**
 * Builds the arguments of the widget screens for the active session, in the app's theme. The room widget's screen
 * takes its room and widget only.
 */
class WidgetArgsBuilder @Inject constructor(
        private val sessionHolder: ActiveSessionHolder,
        private val themeProvider: ThemeProvider
) {

    fun buildRoomWidgetArgs(roomId: String, widgetId: String) = WidgetArgs(roomId = roomId, widgetId = widgetId)
}
