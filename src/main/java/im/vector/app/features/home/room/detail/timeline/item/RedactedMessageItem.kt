/*
 * Binds a deleted-message row by restyling a single text view. The text is padded to the left
 * guideline and aligned to the end for the user's own messages and to the start for anyone else's.
 * It is coloured by the message colour provider as if the message had the SYNCED send state. Bind
 * sets the long-click listener from the shared attributes, and unbind clears it.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.view.Gravity
import android.widget.TextView
import androidx.core.view.updatePaddingRelative
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import org.gallarel.android.sdk.api.session.room.send.SendState

/**
 * A deleted message: "Message deleted" on the sender's side of the timeline, in the sender's message colour;
 * [leftGuideline] is where the row's content starts.
 */
@EpoxyModelClass
abstract class RedactedMessageItem : AbsMessageItem<RedactedMessageItem.Holder>(R.layout.item_timeline_event_redacted) {

    @EpoxyAttribute
    var leftGuideline: Int = 0

    override fun bind(holder: Holder) {
        super.bind(holder)
        val sentByMe = attributes.informationData.sentByMe
        holder.textView.updatePaddingRelative(start = leftGuideline)
        // END and START follow the layout direction, so the two sides swap in a right-to-left
        // locale.
        holder.textView.gravity = if (sentByMe) Gravity.END else Gravity.START
        // SYNCED is passed whatever the message's own send state, so the deleted text is not
        // coloured by its own state.
        holder.textView.setTextColor(attributes.messageColorProvider.getMessageTextColor(holder.view.context, SendState.SYNCED, false))
        holder.view.isSelected = highlighted
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnLongClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val textView by bind<TextView>(R.id.redactedMessageText)
    }
}
