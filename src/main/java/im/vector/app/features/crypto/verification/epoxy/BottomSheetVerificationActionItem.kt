/*
 * Epoxy model for one verification action row. bind copies the title, its colour, the optional
 * subtitle and the icon onto the holder's views, and wires a click on the whole row to listener.
 */
package im.vector.app.features.crypto.verification.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.extensions.setTextOrHide

/**
 * A clickable row of a verification sheet: a title in [titleColor], an optional subtitle, and an icon tinted with
 * [iconColor].
 */
@EpoxyModelClass
abstract class BottomSheetVerificationActionItem : VectorEpoxyModel<BottomSheetVerificationActionItem.Holder>(R.layout.item_verification_action) {

    /**
     * Zero means no icon: the image is hidden and neither a resource nor a tint is applied.
     */
    @EpoxyAttribute var iconRes: Int = 0

    @EpoxyAttribute var title: String? = null

    @EpoxyAttribute var subTitle: String? = null

    /**
     * An already resolved colour int, not an attribute; the default 0 is fully transparent, so
     * callers set it.
     */
    @EpoxyAttribute var titleColor: Int = 0

    @EpoxyAttribute var iconColor: Int = 0

    /**
     * DoNotHash keeps the new lambda made on every build from counting as a change when Epoxy
     * diffs models.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var listener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The click covers the whole row; with a null listener a tap does nothing.
        holder.view.setOnClickListener { listener?.invoke(it) }
        holder.title.text = title
        holder.title.setTextColor(titleColor)
        holder.subTitle.setTextOrHide(subTitle)
        // Visibility is set on every bind because holders are recycled; a hidden icon may still
        // hold an earlier row's image.
        holder.icon.isVisible = iconRes != 0
        if (iconRes != 0) {
            holder.icon.setImageResource(iconRes)
            holder.icon.setColorFilter(iconColor)
        }
    }

    class Holder : VectorEpoxyHolder() {
        val title by bind<TextView>(R.id.itemVerificationActionTitle)
        val subTitle by bind<TextView>(R.id.itemVerificationActionSubTitle)
        val icon by bind<ImageView>(R.id.itemVerificationActionIcon)
    }
}
