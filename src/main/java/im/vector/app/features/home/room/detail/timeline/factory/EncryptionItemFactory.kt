/*
 * Builds the status tile for a room's m.room.encryption event and returns null for any other
 * event. The content's algorithm picks the tile. The Megolm value gives a black shield, an
 * "enabled" title and a description chosen by whether the room is direct. Any other value, a
 * missing one included, gives a red shield and a misconfiguration text.
 */
package im.vector.app.features.home.room.detail.timeline.factory

import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.room.detail.timeline.MessageColorProvider
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.app.features.home.room.detail.timeline.helper.MessageItemAttributesFactory
import im.vector.app.features.home.room.detail.timeline.item.StatusTileTimelineItem
import im.vector.app.features.home.room.detail.timeline.item.StatusTileTimelineItem_
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject

/**
 * The tile of a room's encryption event: encryption enabled with the known algorithm (worded for a direct
 * conversation or a room), else a warning that it is misconfigured. Other events get none.
 */
class EncryptionItemFactory @Inject constructor(
        private val messageItemAttributesFactory: MessageItemAttributesFactory,
        private val messageColorProvider: MessageColorProvider,
        private val stringProvider: StringProvider,
        private val informationDataFactory: MessageInformationDataFactory,
        private val avatarSizeProvider: AvatarSizeProvider,
        private val session: Session
) {

    fun create(params: TimelineItemFactoryParams): StatusTileTimelineItem? {
        val event = params.event.root
        // Returning null here lets the caller fall through to other factories for any other event
        // type.
        if (event.type != EVENT_TYPE_ENCRYPTION) return null
        val informationData = informationDataFactory.create(params)
        val attributes = messageItemAttributesFactory.create(null, informationData, params.callback)
        // This is an exact string comparison. Null content or a missing algorithm key gives false,
        // which leads to the misconfigured tile.
        val isSafeAlgorithm = event.content?.get("algorithm") == MXCRYPTO_ALGORITHM_MEGOLM
        // Destructuring one Triple keeps the shield, title and description chosen together by a
        // single condition.
        val (shield, title, description) = if (isSafeAlgorithm) {
            Triple(
                    StatusTileTimelineItem.ShieldUIState.BLACK,
                    stringProvider.getString(R.string.encryption_enabled),
                    stringProvider.getString(if (params.isDirect) R.string.direct_room_encryption_enabled_tile_description else R.string.encryption_enabled_tile_description)
            )
        } else {
            Triple(
                    StatusTileTimelineItem.ShieldUIState.RED,
                    stringProvider.getString(R.string.encryption_misconfigured),
                    stringProvider.getString(R.string.encryption_unknown_algorithm_tile_description)
            )
        }
        // Only the long-click listener is taken from the message attributes; the tile uses none of
        // the others.
        return StatusTileTimelineItem_()
                .attributes(
                        StatusTileTimelineItem.Attributes(
                                shieldUIState = shield,
                                title = title,
                                description = description,
                                informationData = informationData,
                                itemLongClickListener = attributes.itemLongClickListener
                        )
                )
                .highlighted(params.isHighlighted)
    }

    /**
     * The event type this factory handles, and the one algorithm value that produces the enabled
     * tile.
     */
    private companion object {
        const val EVENT_TYPE_ENCRYPTION = "m.room.encryption"
        const val MXCRYPTO_ALGORITHM_MEGOLM = "m.megolm.v1.aes-sha2"
    }
}
