/*
 * Describes an empty-state list row whose parts appear only when their values are set. Each time
 * the row is bound, bind copies the model's fields onto the holder's four views and hides each
 * view whose value is absent. Because holders are reused across models, each view's visibility,
 * text, tint and click listener is written again on every bind, so none of these carries over from
 * a model bound earlier.
 */
package app.ui.epoxy

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * An empty-state row: an icon, a title, a description and an optional action button.
 */
abstract class EmptyModelBase : VectorEpoxyModel<EmptyModelBase.Holder>(R.layout.item_generic_empty_state) {

    /**
     * The button of the empty state: its title and what it does.
     */
    data class ButtonAction(val title: String, val listener: (View) -> Unit)

    @JvmField
    var title: String? = null

    @JvmField
    var description: String? = null

    /**
     * Zero means no icon: bind then hides the icon view and leaves its old image in place, unseen.
     */
    @JvmField
    @DrawableRes
    var iconRes: Int = 0

    @JvmField
    @ColorInt
    var iconTint: Int? = null

    @JvmField
    var buttonAction: ButtonAction? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.titleView.text = title
        holder.titleView.isVisible = title != null
        holder.descriptionView.text = description
        holder.descriptionView.isVisible = description != null
        holder.iconView.isVisible = iconRes != 0
        if (iconRes != 0) holder.iconView.setImageResource(iconRes)
        // Written on every bind, so a null iconTint clears any tint left by a previously bound
        // model instead of keeping it.
        holder.iconView.imageTintList = iconTint?.let { ColorStateList.valueOf(it) }
        // Read once into a local, so the click lambda uses the action present at bind time; a
        // later change to buttonAction takes effect only on the next bind.
        val action = buttonAction
        holder.button.isVisible = action != null
        holder.button.text = action?.title
        // Replaces the previous listener; if no action was set, a click does nothing, although the
        // button is hidden in that case anyway.
        holder.button.setOnClickListener { view -> action?.listener?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val iconView by bind<ImageView>(R.id.itemGenericEmptyStateImage)
        val titleView by bind<TextView>(R.id.itemGenericEmptyStateTitle)
        val descriptionView by bind<TextView>(R.id.itemGenericEmptyStateDescription)
        val button by bind<Button>(R.id.itemGenericEmptyStateButton)
    }
}
