/*
 * Sets the text at bind, then measures its wrapped lines once the view has been laid out and
 * decides whether to offer expanding. The expanded flag lives on the model, and a click on the row
 * flips it, with applyState turning it into a line limit and an arrow angle.
 */
package app.epoxy.items

import android.text.method.MovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A text shown in [maxLines] lines at most, with an arrow that expands it to its full length and back.
 * Texts of no more than [minCollapsedLines] lines more than that are shown in full from the start.
 */
abstract class ExpandableTextItemModelBase : VectorEpoxyModel<ExpandableTextItemModelBase.ExpandableTextItemHolder>(R.layout.item_expandable_textview) {

    @JvmField
    var content: String? = null

    @JvmField
    var maxLines: Int = 3

    @JvmField
    var minCollapsedLines: Int = 0

    @JvmField
    var movementMethod: MovementMethod? = null

    /**
     * Kept on the model, not the holder, and never reset in bind, so an expanded text stays
     * expanded when rebound.
     */
    private var isExpanded = false

    override fun bind(holder: ExpandableTextItemHolder) {
        super.bind(holder)
        holder.content.text = content
        holder.content.movementMethod = movementMethod
        // lineCount reads 0 until the TextView is laid out, so the check waits for a posted
        // callback.
        holder.content.post {
            val lineCount = holder.content.lineCount
            // With maxLines 3 and minCollapsedLines 2, a text of 5 lines shows in full, and one of
            // 6 collapses to 3.
            val expandable = lineCount > maxLines + minCollapsedLines
            holder.arrow.isVisible = expandable
            if (expandable) {
                applyState(holder)
                holder.view.setOnClickListener {
                    isExpanded = !isExpanded
                    applyState(holder)
                }
            } else {
                // Clears a limit left on a reused holder by an earlier collapsed text.
                holder.content.maxLines = Int.MAX_VALUE
                holder.view.setOnClickListener(null)
            }
        }
    }

    private fun applyState(holder: ExpandableTextItemHolder) {
        holder.content.maxLines = if (isExpanded) Int.MAX_VALUE else maxLines
        holder.arrow.rotation = if (isExpanded) 180f else 0f
    }

    override fun unbind(holder: ExpandableTextItemHolder) {
        super.unbind(holder)
        holder.view.setOnClickListener(null)
    }

    class ExpandableTextItemHolder : VectorEpoxyHolder() {
        val content by bind<TextView>(R.id.expandableContent)
        val arrow by bind<ImageView>(R.id.expandableArrow)
    }
}
