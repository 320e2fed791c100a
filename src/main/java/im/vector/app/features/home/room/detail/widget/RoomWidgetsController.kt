/*
 * Builds one RoomWidgetItem per widget in the given list, using widget ids as Epoxy ids. Only
 * widgets of the Jitsi type get the phone icon. Taps go to whichever listener is set when they
 * happen.
 */
package im.vector.app.features.home.room.detail.widget

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.call.conference.JitsiService
import widgets.RoomWidget

/**
 * Lists the widgets of a room in the widgets sheet, a conference with the call icon.
 */
class RoomWidgetsController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : TypedEpoxyController<List<RoomWidget>>() {

    interface Listener {
        fun didSelectWidget(widget: RoomWidget)
    }

    var listener: Listener? = null

    override fun buildModels(widgets: List<RoomWidget>?) {
        // The click lambda reads the listener through host when it runs. A listener set or cleared
        // after the build is therefore the one called.
        val host = this
        // A null list builds no rows. Widget ids should differ within the list so Epoxy can tell
        // the rows apart.
        widgets?.forEach { widget ->
            RoomWidgetItem_()
                    .id(widget.widgetId)
                    .widget(widget)
                    .iconRes(R.drawable.ic_phone.takeIf { widget.type == JitsiService.JITSI_WIDGET_TYPE })
                    .widgetClicked { host.listener?.didSelectWidget(widget) }
                    .addTo(this)
        }
    }
}
