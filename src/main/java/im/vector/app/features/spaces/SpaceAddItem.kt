/*
 * A clickable row; each bind makes the whole item view call listener on click, and unbind clears
 * the handler so a recycled view keeps no click route to this model.
 */
package im.vector.app.features.spaces

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * The "add space" row at the end of the space list.
 */
@EpoxyModelClass
abstract class SpaceAddItem : VectorEpoxyModel<SpaceAddItem.Holder>(R.layout.item_space_add) {

    /**
     * Not hashed, so a new lambda alone is no change to the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { view -> listener?.invoke(view) }
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder()
}
