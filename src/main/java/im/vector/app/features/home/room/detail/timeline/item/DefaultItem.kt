/*
 * Binds a fallback row for an event: it pads the row to the guideline, marks it selected when
 * highlighted, loads the sender's avatar and sets the prepared text.
 */
package im.vector.app.features.home.room.detail.timeline.item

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
 * An event the timeline cannot show otherwise: the sender's small avatar and a line saying what it is.
 */
@EpoxyModelClass
abstract class DefaultItem : BaseEventItem<DefaultItem.Holder>(R.layout.item_timeline_event_notice) {

    @EpoxyAttribute
    lateinit var attributes: Attributes

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.updatePaddingRelative(start = leftGuideline)
        holder.view.isSelected = highlighted
        // The avatar URL goes through the avatar renderer's resolveUrl before loading, and
        // CircleCropTransformation crops the loaded image to a circle.
        holder.avatarView.load(attributes.avatarRenderer.resolveUrl(attributes.informationData.avatarUrl)) {
            transformations(CircleCropTransformation())
        }
        // text is a CharSequence, so spans the caller put in it reach the TextView as they are.
        holder.messageTextView.text = attributes.text
    }

    class Holder : VectorEpoxyHolder() {
        val avatarView by bind<ImageView>(R.id.itemNoticeAvatarView)
        val messageTextView by bind<TextView>(R.id.itemNoticeTextView)
    }

    data class Attributes(
            val avatarRenderer: AvatarRenderer,
            val informationData: MessageInformationData,
            val text: CharSequence
    )
}
