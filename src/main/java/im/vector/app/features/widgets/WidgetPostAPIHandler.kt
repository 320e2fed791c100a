/*
 * Serves a widget page's requests through the web bridge. It checks the action and the request id,
 * then finds the named room. It answers only if that room's widget state events hold this widget,
 * and otherwise answers with a not-visible error. Answers are built from the room's member and
 * widget state events.
 */
package im.vector.app.features.widgets

import app.widget.WidgetWebBridge
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import widgets.RoomWidget
import org.gallarel.android.sdk.api.session.Session

/**
 * Answers the requests a widget's page posts to the app, for the widget [widgetId], about the room the request names
 * (`room_id`): a member's membership (`membership_state`, `user_id`), the count of joined members
 * (`get_membership_count`) and the room's widgets (`get_widgets`). Other actions are not taken.
 */
class WidgetPostAPIHandler(
        private val widgetId: String,
        private val stringProvider: StringProvider,
        private val session: Session
) : WidgetWebBridge.RequestHandler {

    interface Factory {
        fun create(widgetId: String): WidgetPostAPIHandler
    }

    override fun handleWidgetRequest(bridge: WidgetWebBridge, request: Map<String, Any?>): Boolean {
        val action = request["action"] as? String
        val requestId = (request["requestId"] as? Number)?.toInt()
        // Returning false for an unknown action or a missing id leaves the request unanswered
        // here. An id given as any Number is truncated, so 3.0 becomes 3.
        if (action !in ACTIONS || requestId == null) return false
        val stateService = (request["room_id"] as? String)?.let { session.getRoom(it) }?.stateService()
                ?.takeIf { service -> service.getStateEvents(RoomWidget.STATE_EVENT_TYPES).any { it.stateKey == widgetId } }
        if (stateService == null) {
            bridge.sendResponse(requestId, error(R.string.widget_integration_room_not_visible))
            return true
        }
        val members = stateService.getStateEvents(setOf("m.room.member"))
        // For example, with three member events whose membership is join, join and leave,
        // get_membership_count answers a count of 2. membership_state answers that member's event
        // content, or an error map when there is none.
        val answer = when (action) {
            "membership_state" -> members.firstOrNull { it.stateKey == request["user_id"] }?.content ?: error(R.string.widget_integration_member_not_found)
            "get_membership_count" -> mapOf("count" to members.count { it.content?.get("membership") == "join" })
            else -> mapOf("widgets" to stateService.getStateEvents(RoomWidget.STATE_EVENT_TYPES)
                    .map { mapOf("type" to it.type, "state_key" to it.stateKey, "sender" to it.senderId, "content" to it.content) })
        }
        bridge.sendResponse(requestId, answer)
        return true
    }

    /**
     * Errors reach the page as an error map whose message is the localized string.
     */
    private fun error(message: Int) = mapOf("error" to mapOf("message" to stringProvider.getString(message)))

    private companion object {
        val ACTIONS = setOf("membership_state", "get_membership_count", "get_widgets")
    }
}
