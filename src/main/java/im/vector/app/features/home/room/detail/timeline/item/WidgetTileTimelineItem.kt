/*
 * Binds a widget event row. It has the same padding and selection as other event rows, the
 * sender's avatar drawn round by Coil, an icon from a drawable resource, and a title built from a
 * string resource filled with the sender's and widget's names. It sets both a click and a
 * long-click listener from Attributes and clears both on unbind, so a recycled view keeps neither.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.updatePaddingRelative
import coil.load
import coil.transform.CircleCropTransformation
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.features.home.AvatarRenderer

/**
 * A widget added to, changed in or removed from the room: the sender's small avatar, the widget's icon and a line
 * saying what happened.
 */
@EpoxyModelClass
abstract class WidgetTileTimelineItem : BaseEventItem<WidgetTileTimelineItem.Holder>(R.layout.item_timeline_event_widget_tile) {

    @EpoxyAttribute
    lateinit var attributes: Attributes

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.updatePaddingRelative(start = leftGuideline)
        holder.view.isSelected = highlighted
        holder.avatarView.load(attributes.avatarRenderer.resolveUrl(attributes.informationData.avatarUrl)) {
            transformations(CircleCropTransformation())
        }
        // drawableStart is passed to the view as it is, so it must be a valid drawable id.
        holder.iconView.setImageResource(attributes.drawableStart)
        // The string resource takes the sender first and the widget second. For example, a pattern
        // "%1$s added %2$s" with sender "S" and widget "Notes" gives "S added Notes".
        holder.titleView.text = holder.view.context.getString(attributes.titleRes, attributes.senderName, attributes.widgetName)
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
        // A null itemClickListener removes any click listener left on the view.
        holder.view.setOnClickListener(attributes.itemClickListener)
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnLongClickListener(null)
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val avatarView by bind<ImageView>(R.id.itemWidgetTileAvatarView)
        val iconView by bind<ImageView>(R.id.itemWidgetTileIcon)
        val titleView by bind<TextView>(R.id.itemWidgetTileTitle)
    }

    /**
     * senderName is a CharSequence, but getString formats it through %s, which keeps only its
     * characters and drops any styling spans.
     */
    data class Attributes(
            @StringRes val titleRes: Int,
            val senderName: CharSequence,
            val widgetName: String,
            @DrawableRes val drawableStart: Int,
            val avatarRenderer: AvatarRenderer,
            val informationData: MessageInformationData,
            val itemLongClickListener: View.OnLongClickListener? = null,
            val itemClickListener: View.OnClickListener? = null
    )
}
