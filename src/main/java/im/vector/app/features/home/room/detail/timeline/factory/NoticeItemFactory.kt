/*
 * Builds the notice row of a state event. The formatter writes the text without a sender name, and
 * the information data factory supplies the sender's data. Both go into the row's attributes,
 * together with a long click handler that reports to the screen's callback.
 */
package im.vector.app.features.home.room.detail.timeline.factory

import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.format.NoticeEventFormatter
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.app.features.home.room.detail.timeline.item.NoticeItem
import im.vector.app.features.home.room.detail.timeline.item.NoticeItem_
import javax.inject.Inject

/**
 * Makes the notice row of a room state event (membership, name, topic, ...), or none when the event has no notice.
 * A long click on it goes to the screen's callback.
 */
class NoticeItemFactory @Inject constructor(
        private val eventFormatter: NoticeEventFormatter,
        private val avatarRenderer: AvatarRenderer,
        private val informationDataFactory: MessageInformationDataFactory,
        private val avatarSizeProvider: AvatarSizeProvider
) {

    fun create(params: TimelineItemFactoryParams): NoticeItem? {
        val event = params.event
        // No formatted text means the event has no notice, so there is no row.
        val formattedText = eventFormatter.format(event.root, senderName = null) ?: return null
        val informationData = informationDataFactory.create(params)
        // The long click returns false when there is no callback, so the click is then not
        // consumed.
        val attributes = NoticeItem.Attributes(
                avatarRenderer = avatarRenderer,
                informationData = informationData,
                noticeText = formattedText,
                itemLongClickListener = { view ->
                    params.callback?.onEventLongClicked(informationData, null, view) ?: false
                }
        )
        return NoticeItem_()
                .highlighted(params.isHighlighted)
                .attributes(attributes)
    }
}
