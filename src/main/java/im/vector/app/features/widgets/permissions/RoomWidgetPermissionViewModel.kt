/*
 * Reads the widget's state event once, when the view model is built. From that event it gives the
 * sheet the widget's name and the host of its URL. A choice is stored under the event id through
 * AllowedWidgets.set, the same map WidgetViewModel reads back with AllowedWidgets.of.
 */
package im.vector.app.features.widgets.permissions

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import widgets.RoomWidget

/** The choice made on the widget permission sheet. */
sealed interface RoomWidgetPermissionAction : VectorViewModelAction {
    object Allow : RoomWidgetPermissionAction
    object Block : RoomWidgetPermissionAction
}

/**
 * The view model of the widget permission sheet, over the session: it names the widget and keeps the user's choice in
 * the allowed widgets' account data.
 */
class RoomWidgetPermissionViewModel(
        initialState: RoomWidgetPermissionViewState,
        private val session: Session
) : VectorViewModel<RoomWidgetPermissionViewState, RoomWidgetPermissionAction, Unit>(initialState) {

    /**
     * Built by assisted injection with its first state; the companion lets Mavericks reach it
     * through the Hilt factory.
     */
    interface Factory : MavericksAssistedViewModelFactory<RoomWidgetPermissionViewModel, RoomWidgetPermissionViewState> {
        override fun create(initialState: RoomWidgetPermissionViewState): RoomWidgetPermissionViewModel
    }

    companion object : MavericksViewModelFactory<RoomWidgetPermissionViewModel, RoomWidgetPermissionViewState> by hiltMavericksViewModelFactory()

    /**
     * The first widget-type state event whose state key is the widget id. It is null when the room
     * is unknown or holds no such event.
     */
    private val widgetEvent = session.getRoom(initialState.roomId)?.stateService()?.getStateEvents(RoomWidget.STATE_EVENT_TYPES)
            ?.firstOrNull { it.stateKey == initialState.widgetId }

    init {
        val widget = widgetEvent?.let { RoomWidget.fromEvent(initialState.roomId, it) }
        setState { copy(widgetName = widget?.name, widgetDomain = widget?.url?.let { Uri.parse(it).host }) }
    }

    override fun handle(action: RoomWidgetPermissionAction) {
        // Without a state event there is no id to store the choice under, so the action does
        // nothing.
        val eventId = widgetEvent?.eventId ?: return
        // Allow writes true and Block writes false. set merges the entry into the current map, so
        // a later choice replaces an earlier one for the same event.
        viewModelScope.launch { AllowedWidgets.set(session, eventId, action == RoomWidgetPermissionAction.Allow) }
    }
}
