/*
 * Builds the fallback row the timeline shows for an event it cannot render, together with the
 * sender's information data.
 */
package im.vector.app.features.home.room.detail.timeline.factory

import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.app.features.home.room.detail.timeline.item.DefaultItem
import im.vector.app.features.home.room.detail.timeline.item.DefaultItem_
import javax.inject.Inject

/**
 * Makes the row of an event the timeline has no row for: its type, or the error met while rendering it.
 */
class DefaultItemFactory @Inject constructor(
        private val avatarSizeProvider: AvatarSizeProvider,
        private val avatarRenderer: AvatarRenderer,
        private val stringProvider: StringProvider,
        private val informationDataFactory: MessageInformationDataFactory
) {

    fun create(params: TimelineItemFactoryParams, throwable: Throwable? = null): DefaultItem {
        // Without a throwable, the text names the event type, or an empty type when it is null.
        // With one, the text names the event id instead, and the throwable's own message is not
        // shown.
        val text = if (throwable == null) {
            stringProvider.getString(R.string.rendering_event_error_type_of_event_not_handled, params.event.root.type.orEmpty())
        } else {
            stringProvider.getString(R.string.rendering_event_error_exception, params.event.eventId)
        }
        return DefaultItem_()
                .highlighted(params.isHighlighted)
                .attributes(DefaultItem.Attributes(avatarRenderer, informationDataFactory.create(params), text))
    }
}
