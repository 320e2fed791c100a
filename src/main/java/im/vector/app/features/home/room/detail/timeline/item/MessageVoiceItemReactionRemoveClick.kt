/*
 * Sends a reaction key to the pill callback with false, which is its only difference from the tap
 * adapter.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class MessageVoiceItemReactionRemoveClick(private val item: MessageVoiceItem) : (String) -> Unit {
    override fun invoke(reactionKey: String) {
        item.attributes.reactionPillCallback?.onClickOnReactionPill(item.attributes.informationData, reactionKey, false)
    }
}
