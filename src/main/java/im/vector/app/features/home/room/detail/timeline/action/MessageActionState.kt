package im.vector.app.features.home.room.detail.timeline.action

import com.airbnb.mvrx.MavericksState
import im.vector.app.features.home.room.detail.timeline.item.MessageInformationData

/**
 * The event of the room [roomId] whose actions the message actions sheet offers, with what the timeline showed of
 * it.
 */
data class MessageActionState(
        val roomId: String,
        val eventId: String,
        val informationData: MessageInformationData
) : MavericksState
