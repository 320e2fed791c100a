package im.vector.app.features.devtools

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.discovery.SettingsInformationItem_
import im.vector.app.features.userdirectory.UserListHeaderItem_
import org.gallarel.android.sdk.api.session.events.model.Event
import javax.inject.Inject

/**
 * The room's current state events: for each, its type and state key over its content as JSON.
 */
class RoomStateListController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : TypedEpoxyController<RoomDevToolViewState>() {

    /** Opens a state event for editing; set by the screen. */
    var onEventClicked: ((Event) -> Unit)? = null

    /** Writes an event's content as JSON; set by the screen from its view model. */
    var contentFormatter: ((Map<String, Any>?) -> String)? = null

    override fun buildModels(data: RoomDevToolViewState?) {
        val events = data?.stateEvents ?: return
        if (events.isEmpty()) {
            SettingsInformationItem_()
                    .id("no_state")
                    .message(stringProvider.getString(R.string.dev_tools_no_state_events))
                    .textColor(colorProvider.getColor(null, android.R.attr.textColorSecondary))
                    .addTo(this)
            return
        }
        events.forEachIndexed { index, event -> buildEvent(index, event) }
    }

    private fun buildEvent(index: Int, event: Event) {
        UserListHeaderItem_()
                .id("header_$index")
                .header(stringProvider.getString(R.string.dev_tools_state_event_title, event.type, event.stateKey.orEmpty()))
                .addTo(this)
        SettingsInformationItem_()
                .id("content_$index")
                .message(contentFormatter?.invoke(event.content) ?: event.content.toString())
                .textColor(colorProvider.getColor(null, android.R.attr.textColorPrimary))
                .onBind { _, holder, _ -> holder.view.setOnClickListener { onEventClicked?.invoke(event) } }
                .addTo(this)
    }
}
