/*
 * Epoxy model for a bottom sheet header row: Epoxy sets the title and optional subtitle
 * attributes, then bind copies them into the two text views that the holder finds by id in the
 * item layout.
 */
package ui.bottomsheet

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.extensions.setTextOrHide

@EpoxyModelClass
abstract class BottomSheetTitleItem : VectorEpoxyModel<BottomSheetTitleItem.Holder>(R.layout.item_bottom_sheet_title) {

    /**
     * Must be set before bind runs, because reading an uninitialized lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    var subtitle: String? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.title.setText(title)
        holder.subtitle.setTextOrHide(subtitle)
    }

    class Holder : VectorEpoxyHolder() {
        val title by bind<TextView>(R.id.itemBottomSheetTitleTitle)
        val subtitle by bind<TextView>(R.id.itemBottomSheetTitleSubtitle)
    }
}
