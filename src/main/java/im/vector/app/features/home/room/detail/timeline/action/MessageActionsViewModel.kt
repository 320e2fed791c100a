/*
 * Loads the event once, at creation, and derives the sheet's action list from it. Nothing
 * afterwards changes the state, and handle ignores every action. The init block reads the event
 * from the room's timeline service. If the room or the event is not found, the state keeps its
 * null event and empty list, so the sheet shows no rows. actionsOf decides each action from the
 * event's type, msgtype, sender and server timestamp, plus the reply and redaction use cases, and
 * keeps them in a fixed order.
 */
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
import app.di2.JsonAdapters
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * The message actions sheet's view model, over the signed-in [session]; the use cases tell which actions an event
 * allows: a reply, an edit of the user's own text, a reaction, a text's copy and share, a redaction, its source. A deleted
 * (redacted) message allows none.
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

    /**
     * Assisted factory through which Hilt creates the view model from the initial state that
     * Mavericks builds out of the fragment arguments.
     */
    interface Factory : MavericksAssistedViewModelFactory<MessageActionsViewModel, MessageActionState> {
        override fun create(initialState: MessageActionState): MessageActionsViewModel
    }

    companion object : MavericksViewModelFactory<MessageActionsViewModel, MessageActionState> by hiltMavericksViewModelFactory()

    init {
        /**
         * A missing room makes the ?. chain yield null instead of throwing. The read happens
         * synchronously during construction.
         */
        val event = session.getRoom(initialState.roomId)?.timelineService()?.getTimelineEvent(initialState.eventId)
        if (event != null) setState { copy(timelineEvent = event, actions = actionsOf(event, initialState.roomId)) }
    }

    private fun actionsOf(event: TimelineEvent, roomId: String): List<EventSharedAction> {
        val content = event.root.content
        // Null or empty content yields no actions at all, as for a redacted event whose content
        // has been stripped.
        if (content.isNullOrEmpty()) return emptyList()
        val eventId = event.eventId
        // Text-like means m.room.message with msgtype m.text, m.notice or m.emote. Only these get
        // edit, copy and share; an m.image message, for example, gets none of the three.
        val isText = event.root.type == "m.room.message" && content["msgtype"] in setOf("m.text", "m.notice", "m.emote")
        // takeIf turns each disallowed action into null and listOfNotNull drops those, so the
        // survivors keep this order as the sheet's row order. A null originServerTs marks an event
        // not yet sent by the server. Such an event can be cancelled by its own sender but cannot
        // be edited, reacted to or reported. ViewSource has no condition, so it appears whenever
        // the content is non-empty.
        return listOfNotNull(
                EventSharedAction.Reply(eventId).takeIf { checkIfCanReplyEventUseCase.execute(event) },
                EventSharedAction.Edit(eventId).takeIf { isText && event.root.senderId == session.myUserId && event.root.originServerTs != null },
                EventSharedAction.AddReaction(eventId).takeIf { event.root.originServerTs != null },
                EventSharedAction.Copy(eventId, content["body"].toString()).takeIf { isText },
                EventSharedAction.Share(eventId, content["body"].toString()).takeIf { isText },
                EventSharedAction.Redact(eventId).takeIf { checkIfCanRedactEventUseCase.execute(event, roomId) },
                EventSharedAction.Cancel(eventId).takeIf { event.root.senderId == session.myUserId && event.root.originServerTs == null },
                EventSharedAction.ReportContent(eventId).takeIf { event.root.senderId != session.myUserId && event.root.originServerTs != null },
                EventSharedAction.ViewSource(eventId, JsonAdapters.moshi.adapter(Event::class.java).indent("  ").toJson(event.root))
        )
    }

    /**
     * The sheet only reads state, so no action needs handling.
     */
    override fun handle(action: VectorViewModelAction) = Unit
}
