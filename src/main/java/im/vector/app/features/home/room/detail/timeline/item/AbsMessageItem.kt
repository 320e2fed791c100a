package im.vector.app.features.home.room.detail.timeline.item

import android.view.View
import androidx.annotation.LayoutRes
import app.chat.bubble.SendStatus
import com.airbnb.epoxy.EpoxyAttribute
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.MessageColorProvider
import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Base of the timeline's message items: the message's [attributes] (its data and the callbacks it reports to)
 * and whether it is the highlighted event.
 */
abstract class AbsMessageItem<H : VectorEpoxyHolder>(@LayoutRes layoutId: Int) : VectorEpoxyModel<H>(layoutId) {

    @EpoxyAttribute
    lateinit var attributes: Attributes

    @EpoxyAttribute
    var highlighted: Boolean = false

    /** Where the row's work runs on the main thread (its pills' avatars, its link preview); stopped when it is unbound. */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun unbind(holder: H) {
        coroutineScope.coroutineContext.cancelChildren()
        super.unbind(holder)
    }

    data class Attributes(
            val avatarRenderer: AvatarRenderer,
            val informationData: MessageInformationData,
            val messageColorProvider: MessageColorProvider,
            val itemLongClickListener: View.OnLongClickListener? = null,
            // A tap on the row, for the rows that open something (an image opens the media viewer).
            val itemClickListener: View.OnClickListener? = null,
            val reactionPillCallback: TimelineEventController.ReactionPillCallback? = null,
            val avatarCallback: TimelineEventController.AvatarCallback? = null,
            val reactionsSummaryEvents: ReactionsSummaryEvents? = null,
            // Told which send status the message shows, with the message.
            val onSendStatusRendered: (SendStatus, MessageInformationData) -> Unit = { _, _ -> }
    ) {
        // The listeners count by presence, as the generated models count theirs: each build makes them anew, which
        // is no change, and must not rebind the row (a text's loaded link preview would go and load again).
        private fun fields() = listOf(avatarRenderer, informationData, messageColorProvider, itemLongClickListener != null, itemClickListener != null,
                reactionPillCallback, avatarCallback, reactionsSummaryEvents != null, onSendStatusRendered)

        override fun equals(other: Any?) = other is Attributes && fields() == other.fields()

        override fun hashCode() = fields().hashCode()
    }
}

/**
 * What the reactions row under a message reports: the add button, and showing all reactions or fewer.
 */
data class ReactionsSummaryEvents(
        val onShowMoreClicked: (() -> Unit)? = null,
        val onShowLessClicked: (() -> Unit)? = null,
        val onAddMoreClicked: (() -> Unit)? = null
)
