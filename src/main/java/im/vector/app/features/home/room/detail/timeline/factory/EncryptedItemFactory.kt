package im.vector.app.features.home.room.detail.timeline.factory

import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.DrawableProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.app.features.home.room.detail.timeline.helper.MessageItemAttributesFactory
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session
import resources.ImageLoader

/**
 * The factory of the rows of events the device could not decrypt, with what the graph builds it from; no built
 * screen asks it for rows yet.
 */
@Suppress("unused")
class EncryptedItemFactory(
        private val messageInformationDataFactory: MessageInformationDataFactory,
        private val session: Session,
        private val colorProvider: ColorProvider,
        private val stringProvider: StringProvider,
        private val avatarSizeProvider: AvatarSizeProvider,
        private val drawableProvider: DrawableProvider,
        private val attributesFactory: MessageItemAttributesFactory,
        private val dateFormatter: DateFormatter,
        private val imageLoader: ImageLoader,
        private val vectorPreferences: VectorPreferences
)
