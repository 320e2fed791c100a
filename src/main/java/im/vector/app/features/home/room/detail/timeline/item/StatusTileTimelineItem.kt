/*
 * Binds a status tile. The row is indented and marked selected like other event rows, a shield
 * icon is tinted to match the tile's state, and the title, description and long-click listener
 * come from one Attributes value. Unbind clears the listener so that a recycled view does not keep
 * it.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder

/**
 * A tile telling of the room's state, such as its encryption: a shield coloured by [ShieldUIState], a title and a
 * description.
 */
@EpoxyModelClass
abstract class StatusTileTimelineItem : BaseEventItem<StatusTileTimelineItem.Holder>(R.layout.item_timeline_event_status_tile) {

    @EpoxyAttribute
    lateinit var attributes: Attributes

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.updatePaddingRelative(start = leftGuideline)
        holder.view.isSelected = highlighted
        // NONE is the only state that hides the shield. Every other state shows it.
        holder.shieldView.isVisible = attributes.shieldUIState != ShieldUIState.NONE
        // The tint replaces the one from the previous bind, so a recycled view never keeps an
        // earlier row's colour.
        holder.shieldView.setColorFilter(
                when (attributes.shieldUIState) {
                    // GREEN and RED each have their own colour. BLACK and NONE take the default
                    // colour, though for NONE the shield is hidden anyway.
                    ShieldUIState.GREEN -> holder.view.context.getColor(R.color.shield_trusted)
                    ShieldUIState.RED -> holder.view.context.getColor(R.color.shield_warning)
                    else -> holder.view.context.getColor(R.color.shield_default)
                }
        )
        holder.titleView.text = attributes.title
        holder.descriptionView.text = attributes.description
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnLongClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val shieldView by bind<ImageView>(R.id.itemStatusTileShield)
        val titleView by bind<TextView>(R.id.itemStatusTileTitle)
        val descriptionView by bind<TextView>(R.id.itemStatusTileDescription)
    }

    /**
     * Epoxy compares this whole data class when it diffs, so a change in any field, the listener
     * included, rebinds the tile.
     */
    data class Attributes(
            val shieldUIState: ShieldUIState,
            val title: CharSequence,
            val description: CharSequence,
            val informationData: MessageInformationData,
            val itemLongClickListener: View.OnLongClickListener? = null
    )

    /**
     * Bind tests these constants only by name, never by their order.
     */
    enum class ShieldUIState {
        BLACK,
        RED,
        GREEN,
        NONE
    }
}
