package im.vector.app.features.media

import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.Session

/**
 * Makes the media viewer's pages for a room's images and videos: each rendered by the image renderer, titled with
 * the sender and the date.
 */
class AttachmentProviderFactory(
        private val imageContentRenderer: ImageContentRenderer,
        private val vectorDateFormatter: DateFormatter,
        private val stringProvider: StringProvider,
        private val session: Session
)
