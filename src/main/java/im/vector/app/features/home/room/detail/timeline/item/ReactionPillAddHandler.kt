/*
 * Reports a reaction pill tap as an add (true) for this item's event; nothing happens without a
 * callback.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class ReactionPillAddHandler(private val item: MessageVoiceItem) : (String) -> Unit {
    override fun invoke(reactionKey: String) {
        item.attributes.reactionPillCallback?.onClickOnReactionPill(item.attributes.informationData, reactionKey, true)
    }
}
