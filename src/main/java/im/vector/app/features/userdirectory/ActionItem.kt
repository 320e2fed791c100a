/*
 * An Epoxy row with an icon and a title that passes taps on to its click action and clears its
 * listener when unbound.
 */
package im.vector.app.features.userdirectory

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * An action row above the user list (for example invite by link or scan a code): an icon and a title.
 */
@EpoxyModelClass
abstract class ActionItem : VectorEpoxyModel<ActionItem.Holder>(R.layout.item_contact_action) {

    @EpoxyAttribute var title: String? = null
    @EpoxyAttribute @DrawableRes var actionIconRes: Int? = null
    /**
     * DoNotHash leaves the lambda out of the model's equality, so a new lambda on its own is not
     * seen as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var clickAction: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The action is read when the tap happens, so a null action does nothing.
        holder.view.setOnClickListener { view -> clickAction?.invoke(view) }
        holder.actionTitleText.text = title
        // A null icon clears the image, so a recycled row does not keep the icon of its previous
        // model.
        actionIconRes?.let { holder.actionTitleImageView.setImageResource(it) } ?: holder.actionTitleImageView.setImageDrawable(null)
    }

    override fun unbind(holder: Holder) {
        // The listener is dropped on unbind, so a recycled view does not keep calling this model's
        // action.
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val actionTitleText by bind<TextView>(R.id.actionTitle)
        val actionTitleImageView by bind<ImageView>(R.id.actionIconImageView)
    }
}
