package im.vector.app.features.widgets

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.Session
import widgets.RoomWidget

/**
 * The view model of a widget screen, with the handler of the widget page's requests: it finds the widget among the
 * room's widget state events and fills its URL for the session's user.
 */
class WidgetViewModel(
        initialState: WidgetViewState,
        private val widgetPostAPIHandlerFactory: WidgetPostAPIHandler.Factory,
        private val stringProvider: StringProvider,
        private val session: Session
) : VectorViewModel<WidgetViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<WidgetViewModel, WidgetViewState> {
        override fun create(initialState: WidgetViewState): WidgetViewModel
    }

    companion object : MavericksViewModelFactory<WidgetViewModel, WidgetViewState> by hiltMavericksViewModelFactory()

    init {
        val widget = session.getRoom(initialState.roomId)?.stateService()?.getStateEvents(RoomWidget.STATE_EVENT_TYPES)
                ?.filter { it.stateKey == initialState.widgetId }
                ?.firstNotNullOfOrNull { RoomWidget.fromEvent(initialState.roomId, it) }
        if (widget != null) {
            val user = session.userService().getUser(session.myUserId)
            setState { copy(widgetName = widget.name, formattedURL = widget.computedUrl(session.myUserId, user?.displayName, user?.avatarUrl)) }
        }
    }

    override fun handle(action: VectorViewModelAction) = Unit
}
