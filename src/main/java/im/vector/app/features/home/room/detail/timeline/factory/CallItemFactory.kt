package im.vector.app.features.home.room.detail.timeline.factory

import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.home.room.detail.timeline.MessageColorProvider
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.app.features.home.room.detail.timeline.helper.MessageItemAttributesFactory
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject

/**
 * Makes the tile of a call's events in the timeline.
 */
class CallItemFactory @Inject constructor(
        private val session: Session,
        private val userPreferences: UserPreferences,
        private val messageColorProvider: MessageColorProvider,
        private val messageInformationDataFactory: MessageInformationDataFactory,
        private val messageItemAttributesFactory: MessageItemAttributesFactory,
        private val avatarSizeProvider: AvatarSizeProvider,
        private val noticeItemFactory: NoticeItemFactory
)
