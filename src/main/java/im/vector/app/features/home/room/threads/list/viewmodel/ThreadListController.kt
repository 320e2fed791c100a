package im.vector.app.features.home.room.threads.list.viewmodel

import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter
import org.gallarel.android.sdk.api.session.Session

/**
 * Lists the threads of a room, each with its root message.
 */
class ThreadListController(
        private val avatarRenderer: AvatarRenderer,
        private val stringProvider: StringProvider,
        private val dateFormatter: DateFormatter,
        private val displayableEventFormatter: DisplayableEventFormatter,
        private val session: Session
)
