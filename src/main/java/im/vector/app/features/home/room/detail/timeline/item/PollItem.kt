package im.vector.app.features.home.room.detail.timeline.item

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import formatting.FormattedEvent
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.features.home.room.detail.timeline.TimelineEventController

/**
 * A poll of the timeline: the sender's name, the [pollQuestion], a button per option (its answer, its votes, marked
 * when it is the user's vote) and the [votesStatus]. While the user [canVote], a tap on an option votes for it through
 * the screen's [callback]. A long click goes to the screen's callback.
 */
@EpoxyModelClass
abstract class PollItem : AbsMessageItem<PollItem.Holder>(R.layout.item_timeline_event_poll) {

    var pollQuestion: FormattedEvent? = null
    var callback: TimelineEventController.Callback? = null
    var eventId: String? = null
    var canVote: Boolean = false
    var votesStatus: String? = null
    var edited: Boolean = false
    var leftGuideline: Int = 0

    @JvmField var optionViewStates: List<@JvmWildcard PollOptionViewState>? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        val data = attributes.informationData
        holder.view.updatePaddingRelative(start = leftGuideline)
        holder.view.isSelected = highlighted
        holder.memberNameView.isVisible = !data.sentByMe && data.isFirstFromThisSender
        holder.memberNameView.text = data.memberName
        holder.questionTextView.text = pollQuestion?.charSequence
        holder.votesStatusTextView.text = votesStatus
        holder.optionsContainer.removeViews(1, holder.optionsContainer.childCount - 1)
        optionViewStates.orEmpty().forEach { option ->
            holder.optionsContainer.addView(Button(holder.view.context).apply {
                text = if (option.isSelected) "✓ ${option.optionAnswer} · ${option.voteCount}" else "${option.optionAnswer} · ${option.voteCount}"
                isEnabled = canVote
                setOnClickListener(ActionClickListener(0, this@PollItem, option))
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnLongClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val memberNameView by bind<TextView>(R.id.messageMemberNameView)
        val questionTextView by bind<TextView>(R.id.questionTextView)
        val optionsContainer by bind<LinearLayout>(R.id.pollOptionsContainer)
        val votesStatusTextView by bind<TextView>(R.id.optionsVotesStatusTextView)
    }

    companion object {
        /** A tap on [option] of [item]'s poll: a vote for it. */
        @JvmStatic
        fun onOptionClick(item: PollItem, option: PollOptionViewState, @Suppress("UNUSED_PARAMETER") view: View) {
            val eventId = item.eventId ?: return
            if (item.canVote) item.callback?.onPollOptionClicked(eventId, option.optionId)
        }
    }
}
