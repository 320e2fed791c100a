/*
 * Draws one profile action row from the model's fields on each bind and removes the click listener
 * on unbind. The title colour is chosen first, and the icon tint is then copied from that colour,
 * so the tint follows the destructive state. The end image comes from the resolved avatar URL when
 * there is one, and otherwise from a drawable id. Each view's visibility is set on every bind, so
 * a recycled row never keeps the previous model's state.
 */
package app.profile.epoxy

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import coil.load
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.themes.ThemeUtils
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A row of a profile page: its icon (tinted as the title when [tintIcon]), title and subtitle, and at its end the
 * avatar of [accessoryMatrixItem] or the [accessoryRes] image, and the [editableRes] mark while [editable]. A
 * destructive action's title is in the error colour. A tap runs [extra].
 */
abstract class ProfileActionItemBase : VectorEpoxyModel<ProfileActionItemBase.ProfileActionItemHolder>(R.layout.item_profile_action) {

    @JvmField var title: String? = null
    @JvmField var subtitle: String? = null
    /**
     * Zero means no icon, so the icon view is hidden.
     */
    @JvmField @DrawableRes var iconRes: Int = 0
    @JvmField var tintIcon: Boolean = true
    @JvmField @DrawableRes var editableRes: Int = 0
    @JvmField @DrawableRes var accessoryRes: Int = 0
    @JvmField var accessoryMatrixItem: MatrixItem? = null
    @JvmField var avatarRenderer: AvatarRenderer? = null
    @JvmField var editable: Boolean = true
    @JvmField var destructive: Boolean = false
    @JvmField var extra: ((View) -> Unit)? = null

    override fun bind(holder: ProfileActionItemHolder) {
        super.bind(holder)
        // The lambda reads extra at tap time, not bind time, so a null extra makes a tap do
        // nothing.
        holder.view.setOnClickListener { view -> extra?.invoke(view) }
        val context = holder.view.context
        holder.title.text = title
        // These are theme attributes, not fixed colours, so the title takes the current theme's
        // error or primary text colour.
        holder.title.setTextColor(ThemeUtils.getColor(context, if (destructive) com.google.android.material.R.attr.colorError else android.R.attr.textColorPrimary))
        holder.subtitle.text = subtitle
        holder.subtitle.isVisible = subtitle != null
        holder.icon.isVisible = iconRes != 0
        if (iconRes != 0) holder.icon.setImageResource(iconRes)
        // Must run after the title colour is set, because it copies currentTextColor; a
        // destructive row's icon is therefore tinted in the error colour. Untinted rows get null,
        // which clears a tint left over from an earlier bind.
        holder.icon.imageTintList = if (tintIcon) ColorStateList.valueOf(holder.title.currentTextColor) else null
        // Null when there is no item, the item has no avatar URL, there is no renderer, or the
        // renderer returns null.
        val accessoryUrl = accessoryMatrixItem?.avatarUrl?.let { avatarRenderer?.resolveUrl(it) }
        holder.accessory.isVisible = accessoryUrl != null || accessoryRes != 0
        // A resolved URL takes priority over accessoryRes: with both set, the avatar is shown.
        if (accessoryUrl != null) holder.accessory.load(accessoryUrl) else if (accessoryRes != 0) holder.accessory.setImageResource(accessoryRes)
        // Both conditions are required: a set editableRes while not editable hides the mark, and
        // so does editable with editableRes zero.
        holder.editable.isVisible = editable && editableRes != 0
        if (editable && editableRes != 0) holder.editable.setImageResource(editableRes)
    }

    override fun unbind(holder: ProfileActionItemHolder) {
        // Cleared so that a reused view does not run this model's callback.
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    class ProfileActionItemHolder : VectorEpoxyHolder() {
        val icon by bind<ImageView>(R.id.actionIconImageView)
        val title by bind<TextView>(R.id.actionTitle)
        val subtitle by bind<TextView>(R.id.actionSubtitle)
        val accessory by bind<ImageView>(R.id.actionAccessoryImageView)
        val editable by bind<ImageView>(R.id.actionEditableImageView)
    }
}
