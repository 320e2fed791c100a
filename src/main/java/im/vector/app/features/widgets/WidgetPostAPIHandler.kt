package im.vector.app.features.widgets

import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.Session

/**
 * Answers the requests a widget's page posts to the app, for the widget [widgetId].
 */
class WidgetPostAPIHandler(
        private val widgetId: String,
        private val stringProvider: StringProvider,
        private val session: Session
) {

    interface Factory {
        fun create(widgetId: String): WidgetPostAPIHandler
    }
}
