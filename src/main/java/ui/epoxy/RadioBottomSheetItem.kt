package ui.epoxy

import android.view.ViewParent
import android.widget.RadioButton
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.extensions.setTextOrHide

/**
 * A row of a radio bottom sheet: a radio button with the option's title, checked when the option is the current
 * one, and its description under it; a click on the row calls [listener].
 */
class RadioBottomSheetItem : VectorEpoxyModel<RadioBottomSheetItem.Holder>(R.layout.item_radio_bottom_sheet) {

    private var title: String? = null
    private var description: String? = null
    private var selected = false
    private var listener: (() -> Unit)? = null

    fun title(title: String) = apply { this.title = title }

    fun description(description: String?) = apply { this.description = description }

    fun selected(selected: Boolean) = apply { this.selected = selected }

    fun listener(listener: (() -> Unit)?) = apply { this.listener = listener }

    override fun createNewHolder(parent: ViewParent) = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.radio.text = title
        holder.radio.isChecked = selected
        holder.description.setTextOrHide(description)
        holder.view.setOnClickListener { listener?.invoke() }
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val radio by bind<RadioButton>(R.id.radioBottomSheetItemRadio)
        val description by bind<TextView>(R.id.radioBottomSheetItemDescription)
    }
}
