/*
 * Binds the merged room-creation row from Attributes. The summary and the expand label both toggle
 * the row by calling onCollapsedStateChanged with the opposite of isCollapsed. The item keeps no
 * collapse state of its own, so the label changes only when the model is bound again with new
 * attributes. The introduction is shown only when one is given, and unbind removes the click
 * listeners set in bind.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.text.method.MovementMethod
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder

/**
 * The events that created and set up a room, shown as one row: a summary (a tap expands or collapses the events)
 * over the room's introduction, whose links follow [movementMethod].
 */
@EpoxyModelClass
abstract class MergedRoomCreationItem : BaseEventItem<MergedRoomCreationItem.Holder>(R.layout.item_timeline_event_merged_room_creation) {

    @EpoxyAttribute
    lateinit var attributes: Attributes

    /**
     * Excluded from the model's hash, so a new MovementMethod instance on its own does not count
     * as a change to the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var movementMethod: MovementMethod? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.updatePaddingRelative(start = leftGuideline)
        holder.view.isSelected = highlighted
        holder.summaryView.text = attributes.summary
        holder.summaryView.setOnClickListener { attributes.onCollapsedStateChanged(!attributes.isCollapsed) }
        holder.expandView.setText(if (attributes.isCollapsed) R.string.merged_events_expand else R.string.merged_events_collapse)
        holder.expandView.setOnClickListener { attributes.onCollapsedStateChanged(!attributes.isCollapsed) }
        // A null introduction hides the view, and the null text set just after leaves it empty.
        holder.introductionView.isVisible = attributes.introduction != null
        holder.introductionView.movementMethod = movementMethod
        holder.introductionView.text = attributes.introduction
    }

    override fun unbind(holder: Holder) {
        holder.summaryView.setOnClickListener(null)
        holder.expandView.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val summaryView by bind<TextView>(R.id.mergedRoomCreationSummary)
        val expandView by bind<TextView>(R.id.mergedRoomCreationExpand)
        val introductionView by bind<TextView>(R.id.mergedRoomCreationIntroduction)
    }

    data class Attributes(
            val summary: CharSequence,
            val introduction: CharSequence?,
            val isCollapsed: Boolean,
            val onCollapsedStateChanged: (Boolean) -> Unit
    )
}
