/*
 * Loads the image of a message's first link preview and, once a local file exists, publishes it as
 * the preview state that URLPreviewUI draws. bind launches this only when beeperLinkPreviews is
 * not empty. invoke then starts its own coroutine in item.coroutineScope, reads the item's fields
 * there, and writes its result to item.previewUrlViewUpdater.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.content.Context
import crypto.EncryptedElementMapper
import im.vector.app.features.home.room.detail.timeline.url.PreviewUrlUiState
import im.vector.app.features.media.ImageContentRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import linkpreview.LinkPreview
import linkpreview.LinkPreviewImage

internal class MessageTextItemBindBind2(
        private val item: MessageTextItem,
        private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        item.coroutineScope.launch {
            // Only the first preview is used; if the list is null or empty, the coroutine ends and
            // the state is left unchanged.
            val linkPreview = item.beeperLinkPreviews?.firstOrNull() ?: return@launch
            // url is preferred over matchedUrl. When both are null, no preview is shown.
            val url = linkPreview.url ?: linkPreview.matchedUrl ?: return@launch
            // The image is requested in FULL_SIZE mode, keyed by the event id. The encryption data
            // is mapped through EncryptedElementMapper only when imageEncryption is present. If
            // the renderer is null, localFile is null as well.
            val localFile = item.imageContentRenderer?.requestGlideImageWithRetry(
                    data = ImageContentRenderer.Data(
                            item.attributes.informationData.eventId,
                            linkPreview.imageUrl,
                            linkPreview.imageEncryption?.url,
                            item.attributes.informationData.eventId,
                            linkPreview.imageEncryption?.let { EncryptedElementMapper.toEncryptedElement(it) },
                            linkPreview.imageHeight,
                            1024,
                            linkPreview.imageWidth,
                            1024,
                    ),
                    mode = ImageContentRenderer.Mode.FULL_SIZE,
                    context = context,
            )
            // With no local file, nothing is published, so a preview whose image does not load is
            // never shown, even when its url is known.
            if (localFile != null) {
                val state = PreviewUrlUiState.Data(
                        eventId = item.attributes.informationData.eventId,
                        url = url,
                        linkPreviewData = LinkPreview(
                            url = url,
                            title = null,
                            description = null,
                            siteName = linkPreview.siteName,
                            image = LinkPreviewImage.Local(localFile = localFile),
                            width = linkPreview.imageWidth,
                            height = linkPreview.imageHeight,
                        ),
                )
                // Title and description are null, so URLPreviewUI shows only the image, the site
                // name and the url.
                item.previewUrlViewUpdater.onStateUpdated(state)
            }
        }
    }
}
