/*
 * An Epoxy model for one full-page preview; binding hands the attachment's query URI to Coil,
 * which loads it into the image view.
 */
package im.vector.app.features.attachments.preview

import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

/**
 * An attachment shown whole: the picture, or the first frame of the video.
 */
@EpoxyModelClass
abstract class AttachmentBigPreviewItem : VectorEpoxyModel<AttachmentBigPreviewItem.Holder>(R.layout.item_attachment_big_preview) {

    /**
     * As an EpoxyAttribute, a changed attachment makes Epoxy rebind the item; JvmField exposes it
     * as a plain field to the generated subclass.
     */
    @EpoxyAttribute
    @JvmField
    var attachment: ContentAttachmentData? = null

    /**
     * super.bind is kept first so that the base model's own binding still runs.
     */
    override fun bind(holder: Holder) {
        super.bind(holder)
        // Coil loads the image off the main thread and cancels any earlier load on the same view.
        holder.imageView.load(attachment?.queryUri)
    }

    /**
     * Looks the image view up by its ID within the item layout.
     */
    class Holder : VectorEpoxyHolder() {
        val imageView by bind<ImageView>(R.id.attachmentBigImageView)
    }
}
