/*
 * Binds one row of the reactions list: the reaction's formatted text, the reacting member's
 * display name and an optional time. The click listener wraps the userClicked lambda. A row
 * without a time hides its time view, and a row without userClicked gets no listener. Unbind
 * clears the listener so that a recycled row does not report the wrong member.
 */
package im.vector.app.features.home.room.detail.timeline.reactions

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import formatting.FormattedEvent
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * One reaction in the list of who reacted to a message: the reaction, who gave it and when; a tap opens the member.
 */
@EpoxyModelClass
abstract class ReactionInfoSimpleItem : VectorEpoxyModel<ReactionInfoSimpleItem.Holder>(R.layout.item_simple_reaction_info) {

    @EpoxyAttribute
    lateinit var reactionKey: FormattedEvent

    @EpoxyAttribute
    lateinit var authorDisplayName: String

    @EpoxyAttribute
    var timeStamp: String? = null

    /**
     * DoNotHash means that a new lambda alone does not count as a change to the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var userClicked: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.emojiReactionView.text = reactionKey.charSequence
        holder.displayNameView.text = authorDisplayName
        // When there is no time, the text below is still set to null, which empties a recycled
        // view.
        holder.timeStampView.isVisible = timeStamp != null
        holder.timeStampView.text = timeStamp
        // The lambda is wrapped in a View.OnClickListener. A null lambda becomes a null listener,
        // which clears any listener left on a recycled view.
        holder.view.setOnClickListener(userClicked?.let { listener -> View.OnClickListener { listener(it) } })
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val emojiReactionView by bind<TextView>(R.id.itemSimpleReactionInfoKey)
        val displayNameView by bind<TextView>(R.id.itemSimpleReactionInfoMemberName)
        val timeStampView by bind<TextView>(R.id.itemSimpleReactionInfoTime)
    }
}
