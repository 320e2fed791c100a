package im.vector.app.features.widgets

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.Session
import im.vector.app.features.widgets.permissions.AllowedWidgets
import widgets.RoomWidget

/** The actions of a widget screen. */
sealed interface WidgetAction : VectorViewModelAction {
    /** The user allowed the widget on the permission sheet: its page may load. */
    object PermissionGranted : WidgetAction
}

/**
 * The view model of a widget screen, with the handler of the widget page's requests: it finds the widget among the
 * room's widget state events and fills its URL for the session's user, which loads once the widget is allowed in the
 * allowed widgets' account data.
 */
class WidgetViewModel(
        initialState: WidgetViewState,
        private val widgetPostAPIHandlerFactory: WidgetPostAPIHandler.Factory,
        private val stringProvider: StringProvider,
        private val session: Session
) : VectorViewModel<WidgetViewState, WidgetAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<WidgetViewModel, WidgetViewState> {
        override fun create(initialState: WidgetViewState): WidgetViewModel
    }

    companion object : MavericksViewModelFactory<WidgetViewModel, WidgetViewState> by hiltMavericksViewModelFactory()

    private var widgetUrl: String? = null

    /** Answers the widget page's requests, through the page's bridge. */
    val postAPIHandler = widgetPostAPIHandlerFactory.create(initialState.widgetId)

    init {
        val event = session.getRoom(initialState.roomId)?.stateService()?.getStateEvents(RoomWidget.STATE_EVENT_TYPES)
                ?.filter { it.stateKey == initialState.widgetId }
                ?.firstOrNull { RoomWidget.fromEvent(initialState.roomId, it) != null }
        val widget = event?.let { RoomWidget.fromEvent(initialState.roomId, it) }
        if (widget != null) {
            val user = session.userService().getUser(session.myUserId)
            widgetUrl = widget.computedUrl(session.myUserId, user?.displayName, user?.avatarUrl)
            val allowed = event?.eventId?.let { AllowedWidgets.of(session)[it] } == true
            setState { copy(widgetName = widget.name, formattedURL = widgetUrl.takeIf { allowed }, needsPermission = !allowed) }
        }
    }

    override fun handle(action: WidgetAction) = when (action) {
        WidgetAction.PermissionGranted -> setState { copy(formattedURL = widgetUrl, needsPermission = false) }
    }
}
