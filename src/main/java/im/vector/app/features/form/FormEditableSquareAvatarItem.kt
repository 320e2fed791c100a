/*
 * Epoxy model for a square avatar picker in a form. Drawing goes through the shared
 * bindEditableAvatar with circle = false, so Glide center-crops instead of circle-cropping; its
 * fields are set by the caller before bind.
 */
package im.vector.app.features.form

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A form's square avatar (a space's): as [FormEditableAvatarItem], the picture shown square.
 */
abstract class FormEditableSquareAvatarItem : VectorEpoxyModel<FormEditableSquareAvatarItem.Holder>(R.layout.item_editable_avatar) {

    /**
     * Without a renderer, only imageUri can supply a picture.
     */
    var avatarRenderer: AvatarRenderer? = null

    var matrixItem: MatrixItem? = null

    var enabled: Boolean = true

    var imageUri: Uri? = null

    var clickListener: ((View) -> Unit)? = null

    var deleteListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The picture falls back from a freshly chosen imageUri to the resolved thumbnail of
        // matrixItem's avatar; with both null, the image is hidden and the initial shown, and the
        // delete button is hidden.
        bindEditableAvatar(holder.imageView, holder.initialView, holder.deleteView, holder.view, circle = false,
                picture = imageUri ?: avatarRenderer?.resolveUrl(matrixItem?.avatarUrl), matrixItem, enabled, clickListener, deleteListener)
    }

    class Holder : VectorEpoxyHolder() {
        val imageView by bind<ImageView>(R.id.itemEditableAvatarImage)
        val initialView by bind<TextView>(R.id.itemEditableAvatarInitial)
        val deleteView by bind<View>(R.id.itemEditableAvatarDelete)
    }
}
