/*
 * Function object that writes each CoilImageState it receives into the shared mutable state,
 * replacing the previous value.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.MutableState

internal class MessageImageVideoItemImageVideoMessageContent_1_1_6_1_1(
    private val coilImageState: MutableState<MessageImageVideoItem.CoilImageState>
) : (MessageImageVideoItem.CoilImageState) -> Unit {
    override fun invoke(it: MessageImageVideoItem.CoilImageState) {
        coilImageState.value = it
    }
}
