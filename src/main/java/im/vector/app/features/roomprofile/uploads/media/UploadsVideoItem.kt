/*
 * Binds one video cell of the media grid as an image cell is bound: the root view takes the click
 * listener and the shared ImageContentRenderer draws a thumbnail. The data is
 * VideoContentRenderer.Data, and only its thumbnailMediaData is drawn, so the cell shows a still
 * image and plays nothing.
 */
package im.vector.app.features.roomprofile.uploads.media

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.media.ImageContentRenderer
import im.vector.app.features.media.VideoContentRenderer

/**
 * A video shared in the room, in the room's uploads: its thumbnail.
 */
@EpoxyModelClass
abstract class UploadsVideoItem : VectorEpoxyModel<UploadsVideoItem.Holder>(R.layout.item_uploads_video) {

    @EpoxyAttribute lateinit var imageContentRenderer: ImageContentRenderer
    @EpoxyAttribute lateinit var data: VideoContentRenderer.Data
    /**
     * Left out of equals and hashCode, so the fresh lambda from each controller build does not
     * force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var listener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { view -> listener?.invoke(view) }
        // Both lateinit attributes must have been set by the controller before this line runs.
        imageContentRenderer.renderThumbnail(data.thumbnailMediaData, holder.imageView)
    }

    class Holder : VectorEpoxyHolder() {
        val imageView by bind<ImageView>(R.id.uploadsVideoPreview)
    }
}
