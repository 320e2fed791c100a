package im.vector.app.features.home.room.detail.timeline.url

import im.vector.app.core.resources.BuildMeta
import kotlinx.coroutines.CoroutineScope
import org.gallarel.android.sdk.api.session.Session

/**
 * Fetches the previews of the links in a room's messages through [session], in the scope of the
 * room screen's view model.
 */
class PreviewUrlRetriever(
        private val session: Session,
        private val coroutineScope: CoroutineScope,
        private val buildMeta: BuildMeta,
)
