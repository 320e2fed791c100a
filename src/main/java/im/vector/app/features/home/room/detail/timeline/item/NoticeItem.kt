/*
 * Binds a notice row in the timeline. Each bind indents the row to the left guideline, marks it
 * selected when highlighted, loads the sender's avatar, sets the notice text and attaches the
 * long-click listener. Unbind removes that listener before the base class unbinds. All the
 * displayed data comes from one Attributes value.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updatePaddingRelative
import coil.load
import coil.transform.CircleCropTransformation
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.features.home.AvatarRenderer

/**
 * A notice in the timeline (a member joined, the room was renamed, ...): the sender's small avatar and the
 * notice's sentence.
 */
@EpoxyModelClass
abstract class NoticeItem : BaseEventItem<NoticeItem.Holder>(R.layout.item_timeline_event_notice) {

    /**
     * Must be set before bind, because reading a lateinit property that was never set throws.
     * Epoxy hashes the whole data class when it diffs, so a change to any field, the listener
     * included, marks the model as changed.
     */
    @EpoxyAttribute
    lateinit var attributes: Attributes

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.updatePaddingRelative(start = leftGuideline)
        holder.view.isSelected = highlighted
        // The sender's avatar address goes through the avatar renderer before Coil loads it. The
        // crop then draws it as a circle.
        holder.avatarView.load(attributes.avatarRenderer.resolveUrl(attributes.informationData.avatarUrl)) {
            transformations(CircleCropTransformation())
        }
        holder.noticeTextView.text = attributes.noticeText
        // A null listener in Attributes clears any listener left on a recycled view.
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
    }

    override fun unbind(holder: Holder) {
        // Removed here so that a recycled view bound to another model does not keep calling this
        // model's listener.
        holder.view.setOnLongClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val avatarView by bind<ImageView>(R.id.itemNoticeAvatarView)
        val noticeTextView by bind<TextView>(R.id.itemNoticeTextView)
    }

    data class Attributes(
            val avatarRenderer: AvatarRenderer,
            val informationData: MessageInformationData,
            val noticeText: CharSequence,
            val itemLongClickListener: View.OnLongClickListener? = null
    )
}
