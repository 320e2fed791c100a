/*
 * Forwards each SendStatus rendered by the group layout to the item's onSendStatusRendered, with
 * the attributes' informationData.
 */
package im.vector.app.features.home.room.detail.timeline.item

import app.chat.bubble.SendStatus

internal class GroupSendStatusRendered(private val item: MessageVoiceItem) : (SendStatus) -> Unit {
    override fun invoke(it: SendStatus) {
        with(item.attributes) {
            onSendStatusRendered(it, informationData)
        }
    }
}
