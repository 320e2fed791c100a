package im.vector.app.features.widgets

import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.themes.ThemeProvider
import javax.inject.Inject

/**
 * Builds the arguments of the widget screens for the active session, in the app's theme. No widget screen is in the
 * build yet, so it has no member to build them.
 */
class WidgetArgsBuilder @Inject constructor(
        private val sessionHolder: ActiveSessionHolder,
        private val themeProvider: ThemeProvider
)
