/*
 * An Epoxy controller that, for each attachment in list order, builds one full-size preview page.
 */
package im.vector.app.features.attachments.preview

import com.airbnb.epoxy.TypedEpoxyController
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import javax.inject.Inject

/**
 * The attachments shown whole, one page each.
 */
class AttachmentBigPreviewController @Inject constructor() : TypedEpoxyController<List<ContentAttachmentData>>() {

    /**
     * Null data builds no models, which empties the list.
     */
    override fun buildModels(data: List<ContentAttachmentData>?) {
        // Each page's ID is its query URI, so Epoxy can match the remaining pages when one is
        // removed instead of rebinding them all.
        data?.forEach { attachment ->
            AttachmentBigPreviewItem_()
                    .id(attachment.queryUri.toString())
                    .attachment(attachment)
                    .addTo(this)
        }
    }
}
