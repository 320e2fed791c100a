/*
 * Builds the search screen's rows from the view state. Nothing is shown until the search succeeds;
 * a placeholder appears when it found nothing, otherwise there is one SearchResultItem per found
 * event. Each row reports a tap through the Listener the fragment sets, and the fragment passes
 * every new state in with setData.
 */
package im.vector.app.features.home.room.detail.search

import app.epoxy.items.NoResultItem
import app.time.Clock
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import formatting.FormattedEvent
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * Lists the messages a room search found, newest first: each with its sender, its date and its text; a row opens
 * the message in its room. A search that found nothing says so.
 */
class SearchResultController(
        private val session: Session,
        private val avatarRenderer: AvatarRenderer,
        private val stringProvider: StringProvider,
        private val dateFormatter: DateFormatter,
        private val displayableEventFormatter: DisplayableEventFormatter,
        private val userPreferences: UserPreferences,
        private val clock: Clock
) : TypedEpoxyController<SearchViewState>() {

    interface Listener {
        fun onItemClicked(event: Event)
    }

    var listener: Listener? = null

    override fun buildModels(data: SearchViewState?) {
        // Uninitialized, loading and failed searches are not Success, so the method returns before
        // adding any row and the list ends up empty.
        val results = (data?.searchResult as? Success)?.invoke()?.results ?: return
        val host = this
        if (results.isEmpty()) {
            NoResultItem()
                    .textId("no_result")
                    .setText(stringProvider.getString(R.string.no_result_placeholder))
                    .addTo(this)
        }
        results.forEach { result ->
            val event = result.event
            // An event without an id gets no row, since that id is the row's Epoxy id.
            val eventId = event.eventId ?: return@forEach
            // The author is left out of the text because the row shows the sender separately.
            val text = displayableEventFormatter.format(TimelineEvent(event, eventId), null, isDm = false, appendAuthor = false, session, "SearchResultController")
            // If the result carries no sender, the sender falls back to a user item built from the
            // event's sender id. If the event has no server timestamp, the date falls back to the
            // current clock time.
            SearchResultItem_()
                    .id(eventId)
                    .avatarRenderer(avatarRenderer)
                    .sender(result.sender ?: event.senderId?.let { MatrixItem.UserItem(it) })
                    .formattedDate(dateFormatter.format(event.originServerTs ?: clock.epochMillis(), DateFormatKind.ROOM_LIST))
                    .spannable(FormattedEvent(text))
                    .areThreadMessagesEnabled(userPreferences.isThreadEnabled())
                    .listener { host.listener?.onItemClicked(event) }
                    .addTo(this)
        }
    }
}
