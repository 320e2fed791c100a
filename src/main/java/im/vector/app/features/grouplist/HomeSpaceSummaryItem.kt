/*
 * Epoxy model for the home row at the head of the space list: bind sets the name, the selected
 * state, the separator and the click handler, and shows an unread badge only when countState is
 * given.
 */
package im.vector.app.features.grouplist

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.room.list.UnreadCounterBadgeView

/**
 * The "home" entry of the space list, with the unread badge of the rooms outside any space.
 */
@EpoxyModelClass
abstract class HomeSpaceSummaryItem : VectorEpoxyModel<HomeSpaceSummaryItem.Holder>(R.layout.item_space) {

    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: ((View) -> Unit)? = null

    @EpoxyAttribute
    var countState: UnreadCounterBadgeView.State? = null

    @EpoxyAttribute
    var showSeparator: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { view -> listener?.invoke(view) }
        holder.nameView.text = text
        // Sets the row's selected state, which state-list drawables can use to mark the chosen
        // entry.
        holder.view.isSelected = selected
        holder.separatorView.isVisible = showSeparator
        // With a state, the badge view renders it itself; with none, the badge is hidden so that a
        // recycled row does not keep an earlier count.
        countState?.let { holder.counterBadgeView.render(it) } ?: run { holder.counterBadgeView.isVisible = false }
    }

    class Holder : VectorEpoxyHolder() {
        val nameView by bind<TextView>(R.id.groupNameView)
        val counterBadgeView by bind<UnreadCounterBadgeView>(R.id.groupCounterBadge)
        val separatorView by bind<View>(R.id.groupBottomSeparator)
    }
}
