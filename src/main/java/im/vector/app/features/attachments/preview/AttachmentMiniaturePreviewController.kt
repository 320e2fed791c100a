/*
 * An Epoxy controller that builds one thumbnail per attachment, checks the one at currentIndex,
 * and reports a click by its position through the callback.
 */
package im.vector.app.features.attachments.preview

import com.airbnb.epoxy.TypedEpoxyController
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import javax.inject.Inject

/**
 * The attachments' thumbnails; a click shows that attachment whole.
 */
class AttachmentMiniaturePreviewController @Inject constructor() : TypedEpoxyController<AttachmentMiniaturePreviewController.State>() {

    /**
     * currentIndex decides which thumbnail is checked.
     */
    data class State(val attachments: List<ContentAttachmentData>, val currentIndex: Int)

    interface Callback {
        fun onAttachmentClicked(position: Int)
    }

    /**
     * The fragment sets this and clears it when its view is destroyed; while it is null, clicks do
     * nothing.
     */
    var callback: Callback? = null

    override fun buildModels(data: State?) {
        // Each listener captures its own index. For example, with three attachments and
        // currentIndex 2, only the third thumbnail is checked, and clicking the first reports 0.
        data?.attachments?.forEachIndexed { index, attachment ->
            AttachmentMiniaturePreviewItem_()
                    .id(attachment.queryUri.toString())
                    .attachment(attachment)
                    .checked(index == data.currentIndex)
                    .clickListener { _ -> callback?.onAttachmentClicked(index) }
                    .addTo(this)
        }
    }
}
