/*
 * Binds a no-result row: on each bind, text is written into the holder's only TextView, found by
 * id.
 */
package app.epoxy.items

import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A list row that says that nothing was found.
 */
abstract class NoResultItemModelBase : VectorEpoxyModel<NoResultItemModelBase.NoResultItemHolder>(R.layout.item_no_result) {

    @JvmField
    var text: String? = null

    override fun bind(holder: NoResultItemHolder) {
        super.bind(holder)
        holder.textView.text = text
    }

    class NoResultItemHolder : VectorEpoxyHolder() {
        val textView by bind<TextView>(R.id.itemNoResultText)
    }
}
