/*
 * Builds a text message row for an encrypted event, replacing its body with a fixed, italic
 * notice. The attributes come from the shared attributes factory with null content, so the sender,
 * avatar and long-click work as for other messages. The highlighted flag is passed through from
 * the params.
 */
package im.vector.app.features.home.room.detail.timeline.factory

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import com.fenlavel.chat.R
import formatting.FormattedEvent
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.DrawableProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.app.features.home.room.detail.timeline.helper.MessageItemAttributesFactory
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session
import resources.ImageLoader

/**
 * The row of an `m.room.encrypted` event, which this device does not decrypt (the crypto engine is not in the build):
 * its body is not read, and its sender's text row says, in italics, that the message is encrypted.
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
) {

    fun create(params: TimelineItemFactoryParams): MessageTextItem_ {
        // The italic span runs from index 0 to the string's length, so the whole notice is slanted
        // whatever the translation's length.
        val text = SpannableString(stringProvider.getString(R.string.encrypted_message)).apply { setSpan(StyleSpan(Typeface.ITALIC), 0, length, 0) }
        // Content is passed as null because the encrypted payload is never read here.
        return MessageTextItem_()
                .attributes(attributesFactory.create(null, messageInformationDataFactory.create(params), params.callback))
                .message(FormattedEvent(text))
                .imageLoaderProvider(imageLoader)
                .highlighted(params.isHighlighted)
    }
}
