package im.vector.app.features.form

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A form's round avatar: the picture just chosen ([imageUri]), else the item's own ([matrixItem]'s, through the
 * avatar renderer), else its initial. A tap on it picks another, the delete button removes the one shown.
 */
abstract class FormEditableAvatarItem : VectorEpoxyModel<FormEditableAvatarItem.Holder>(R.layout.item_editable_avatar) {

    var avatarRenderer: AvatarRenderer? = null

    var matrixItem: MatrixItem? = null

    var enabled: Boolean = true

    var imageUri: Uri? = null

    var clickListener: ((View) -> Unit)? = null

    var deleteListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        bindEditableAvatar(holder.imageView, holder.initialView, holder.deleteView, holder.view, circle = true,
                picture = imageUri ?: avatarRenderer?.resolveUrl(matrixItem?.avatarUrl), matrixItem, enabled, clickListener, deleteListener)
    }

    class Holder : VectorEpoxyHolder() {
        val imageView by bind<ImageView>(R.id.itemEditableAvatarImage)
        val initialView by bind<TextView>(R.id.itemEditableAvatarInitial)
        val deleteView by bind<View>(R.id.itemEditableAvatarDelete)
    }
}

/**
 * Shows [picture] in [imageView], or the initial of [matrixItem] in [initialView] while there is none, and sets
 * the item's tap (while [enabled]) and the delete button (while there is a picture to delete).
 */
internal fun bindEditableAvatar(
        imageView: ImageView,
        initialView: TextView,
        deleteView: View,
        itemView: View,
        circle: Boolean,
        picture: Any?,
        matrixItem: MatrixItem?,
        enabled: Boolean,
        clickListener: ((View) -> Unit)?,
        deleteListener: ((View) -> Unit)?,
) {
    initialView.text = matrixItem?.getBestName()?.removePrefix("@")?.take(1)?.uppercase().orEmpty()
    initialView.isVisible = picture == null
    imageView.isVisible = picture != null
    if (picture != null) {
        val request = Glide.with(imageView).load(picture)
        (if (circle) request.circleCrop() else request.centerCrop()).into(imageView)
    } else {
        Glide.with(imageView).clear(imageView)
    }
    itemView.isEnabled = enabled
    itemView.setOnClickListener(clickListener?.takeIf { enabled })
    deleteView.isVisible = enabled && picture != null
    deleteView.setOnClickListener(deleteListener)
}
