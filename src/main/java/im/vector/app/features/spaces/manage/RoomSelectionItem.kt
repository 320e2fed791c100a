/*
 * An Epoxy row used wherever rooms are picked, such as when leaving a space or adding rooms to
 * one. bind writes the name, pick state and avatar onto the views found by Holder. unbind removes
 * the tap handler and any avatar load.
 */
package im.vector.app.features.spaces.manage

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import coil.dispose
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A room that can be picked: its avatar and name, and a box ticked while it is picked. A tap on the row toggles it.
 */
@EpoxyModelClass
abstract class RoomSelectionItem : VectorEpoxyModel<RoomSelectionItem.Holder>(R.layout.item_room_to_select) {

    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute lateinit var matrixItem: MatrixItem
    @EpoxyAttribute var selected: Boolean = false

    /**
     * Left out of equality checks, so rows that differ only by a fresh listener are not redrawn.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemClickListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { view -> itemClickListener?.invoke(view) }
        val url = avatarRenderer.resolveUrl(matrixItem.avatarUrl)
        // resolveUrl may return null. In that case the drawable is cleared rather than left over
        // from an earlier bind.
        if (url != null) holder.avatarImageView.load(url) else holder.avatarImageView.setImageDrawable(null)
        holder.titleText.text = matrixItem.getBestName()
        holder.checkbox.isChecked = selected
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        // Stops the Coil request tied to this image view before the row is recycled.
        holder.avatarImageView.dispose()
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val avatarImageView by bind<ImageView>(R.id.roomSelectionAvatar)
        val titleText by bind<TextView>(R.id.roomSelectionName)
        val checkbox by bind<CheckBox>(R.id.roomSelectionCheckBox)
    }
}
