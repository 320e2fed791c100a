/*
 * An Epoxy model for one thumbnail: it loads the attachment's image, shows an overlay when the
 * item is checked, and forwards clicks to the listener.
 */
package im.vector.app.features.attachments.preview

import android.view.View
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

/**
 * A thumbnail of one of the attachments; the one shown whole is checked.
 */
@EpoxyModelClass
abstract class AttachmentMiniaturePreviewItem : VectorEpoxyModel<AttachmentMiniaturePreviewItem.Holder>(R.layout.item_attachment_miniature_preview) {

    /**
     * Part of the model's equality, so a different attachment makes Epoxy rebind the item.
     */
    @EpoxyAttribute
    @JvmField
    var attachment: ContentAttachmentData? = null

    /**
     * DoNotHash leaves the listener out of equality; otherwise the new lambda created on each
     * build would force a rebind every time.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null

    /**
     * Toggling this rebinds the item, which moves the overlay.
     */
    @EpoxyAttribute
    var checked: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Coil cancels the previous load on a recycled view before starting this one.
        holder.imageView.load(attachment?.queryUri)
        // INVISIBLE rather than GONE keeps the overlay's space, so the layout does not shift.
        holder.checkedOverlay.visibility = if (checked) View.VISIBLE else View.INVISIBLE
        // A null listener clears any click handler left over from a recycled view.
        holder.view.setOnClickListener(clickListener)
    }

    /**
     * Holds the image and overlay views, looked up by ID within the item layout.
     */
    class Holder : VectorEpoxyHolder() {
        val imageView by bind<ImageView>(R.id.attachmentMiniatureImageView)
        val checkedOverlay by bind<View>(R.id.attachmentMiniatureCheckedOverlay)
    }
}
