package im.vector.app.features.media

import android.widget.ImageView
import com.google.android.exoplayer2.ui.PlayerView
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.StringProvider
import im.vector.lib.attachmentviewer.AttachmentSourceProvider
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.uploads.UploadEvent

/**
 * Makes the media viewer's pages for a room's images and videos: each rendered by the image renderer, titled with
 * the sender and the date; a video plays on its page.
 */
class AttachmentProviderFactory(
        private val imageContentRenderer: ImageContentRenderer,
        private val vectorDateFormatter: DateFormatter,
        @Suppress("unused") private val stringProvider: StringProvider,
        @Suppress("unused") private val session: Session
) {

    /** The pages of [attachments], images and videos (a video played by [videoContentRenderer]). */
    fun createProvider(attachments: List<UploadEvent>, videoContentRenderer: VideoContentRenderer): AttachmentSourceProvider = object : AttachmentSourceProvider {
        override fun getItemCount() = attachments.size

        override fun getTitle(position: Int): String {
            val event = attachments[position].root
            return "${event.senderId.orEmpty()} · ${vectorDateFormatter.format(event.originServerTs, DateFormatKind.DATE_AND_TIME_WITHOUT_ABBREVIATION)}"
        }

        override fun loadImage(position: Int, target: ImageView) {
            val upload = attachments[position]
            imageContentRenderer.render(ImageContentRenderer.Data(upload.eventId, upload.body, upload.mimeType, upload.url, upload.width, upload.height), target)
        }

        override fun isVideo(position: Int) = attachments[position].msgType == "m.video"

        override fun loadVideo(position: Int, target: PlayerView) {
            val upload = attachments[position]
            val image = ImageContentRenderer.Data(upload.eventId, upload.body, upload.mimeType, upload.url, upload.width, upload.height)
            videoContentRenderer.render(VideoContentRenderer.Data(upload.eventId, upload.body, upload.mimeType, upload.url, image), target)
        }
    }
}
