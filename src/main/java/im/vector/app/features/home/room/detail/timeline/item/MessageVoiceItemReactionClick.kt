/*
 * Sends a tapped reaction key to the pill callback with true; skipped when no callback is set.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class MessageVoiceItemReactionClick(private val item: MessageVoiceItem) : (String) -> Unit {
    override fun invoke(reactionKey: String) {
        item.attributes.reactionPillCallback?.onClickOnReactionPill(item.attributes.informationData, reactionKey, true)
    }
}
