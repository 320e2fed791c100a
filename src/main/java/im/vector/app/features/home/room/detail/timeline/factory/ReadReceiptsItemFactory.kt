package im.vector.app.features.home.room.detail.timeline.factory

import im.vector.app.core.date.DateFormatter
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import im.vector.app.features.home.room.detail.timeline.item.ReadReceiptData
import im.vector.app.features.home.room.detail.timeline.item.ReadReceiptsItem
import im.vector.app.features.home.room.detail.timeline.item.ReadReceiptsItem_
import javax.inject.Inject

/**
 * The row of the members who have read up to an event, the latest reader first, or none when nobody has.
 * A tap on it asks the screen to list them.
 */
class ReadReceiptsItemFactory @Inject constructor(
        private val avatarRenderer: AvatarRenderer,
        private val dateFormatter: DateFormatter
) {

    fun create(
            eventId: String,
            readReceipts: List<ReadReceiptData>,
            callback: TimelineEventController.Callback?,
            isRoomEffectivelyDirect: Boolean,
            shouldHideReadReceipts: Boolean
    ): ReadReceiptsItem? {
        if (readReceipts.isEmpty()) return null
        val sortedReceipts = readReceipts.sortedByDescending { it.timestamp }
        return ReadReceiptsItem_()
                .id("read_receipts_$eventId")
                .eventId(eventId)
                .readReceipts(sortedReceipts)
                .avatarRenderer(avatarRenderer)
                .dateFormatter(dateFormatter)
                .isRoomEffectivelyDirect(isRoomEffectivelyDirect)
                .shouldHideReadReceipts(shouldHideReadReceipts)
                .clickListener { callback?.onReadReceiptsClicked(sortedReceipts) }
    }
}
