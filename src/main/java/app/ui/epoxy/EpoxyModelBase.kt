package app.ui.epoxy

import android.view.View
import android.widget.Button
import com.fenlavel.chat.R
import formatting.FormattedEvent
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A bar of two buttons: the positive one ([positiveText], [callback]) and the destructive one ([destructiveText],
 * [secondaryCallback]), such as accept and decline.
 */
abstract class EpoxyModelBase : VectorEpoxyModel<EpoxyModelBase.Holder>(R.layout.item_positive_destructive_buttons) {

    /** What a button does when tapped. */
    fun interface ClickListener {
        fun invoke(view: View)
    }

    @JvmField
    var positiveText: FormattedEvent? = null

    @JvmField
    var destructiveText: FormattedEvent? = null

    @JvmField
    var callback: ClickListener? = null

    @JvmField
    var secondaryCallback: ClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.positiveButton.text = positiveText?.charSequence
        holder.destructiveButton.text = destructiveText?.charSequence
        holder.positiveButton.setOnClickListener { view -> callback?.invoke(view) }
        holder.destructiveButton.setOnClickListener { view -> secondaryCallback?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val positiveButton by bind<Button>(R.id.itemPositiveButton)
        val destructiveButton by bind<Button>(R.id.itemDestructiveButton)
    }
}
