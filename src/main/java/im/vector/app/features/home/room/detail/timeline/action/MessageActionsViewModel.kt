package im.vector.app.features.home.room.detail.timeline.action

import app.errors.ErrorDescriber
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.Lazy
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.room.detail.timeline.format.NoticeEventFormatter
import im.vector.app.features.html.EventHtmlRenderer
import im.vector.app.features.html.PillsPostProcessor
import im.vector.app.features.html.VectorHtmlCompressor
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * The message actions sheet's view model, over the signed-in [session]; the use cases tell which actions an event
 * allows: a reply, an edit of the user's own text, a reaction, a redaction. A deleted (redacted) message allows none.
 */
class MessageActionsViewModel(
        initialState: MessageActionState,
        private val eventHtmlRenderer: Lazy<EventHtmlRenderer>,
        private val htmlCompressor: VectorHtmlCompressor,
        private val session: Session,
        private val noticeEventFormatter: NoticeEventFormatter,
        private val errorFormatter: ErrorDescriber,
        private val stringProvider: StringProvider,
        private val pillsPostProcessorFactory: PillsPostProcessor.Factory,
        private val vectorPreferences: VectorPreferences,
        private val checkIfCanReplyEventUseCase: CheckIfCanReplyEventUseCase,
        private val checkIfCanRedactEventUseCase: CheckIfCanRedactEventUseCase
) : VectorViewModel<MessageActionState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<MessageActionsViewModel, MessageActionState> {
        override fun create(initialState: MessageActionState): MessageActionsViewModel
    }

    companion object : MavericksViewModelFactory<MessageActionsViewModel, MessageActionState> by hiltMavericksViewModelFactory()

    init {
        val event = session.getRoom(initialState.roomId)?.timelineService()?.getTimelineEvent(initialState.eventId)
        if (event != null) setState { copy(timelineEvent = event, actions = actionsOf(event, initialState.roomId)) }
    }

    private fun actionsOf(event: TimelineEvent, roomId: String): List<EventSharedAction> {
        val content = event.root.content
        if (content.isNullOrEmpty()) return emptyList()
        val eventId = event.eventId
        val isText = event.root.type == "m.room.message" && content["msgtype"] in setOf("m.text", "m.notice", "m.emote")
        return listOfNotNull(
                EventSharedAction.Reply(eventId).takeIf { checkIfCanReplyEventUseCase.execute(event) },
                EventSharedAction.Edit(eventId).takeIf { isText && event.root.senderId == session.myUserId && event.root.originServerTs != null },
                EventSharedAction.AddReaction(eventId).takeIf { event.root.originServerTs != null },
                EventSharedAction.Redact(eventId).takeIf { checkIfCanRedactEventUseCase.execute(event, roomId) }
        )
    }

    override fun handle(action: VectorViewModelAction) = Unit
}
