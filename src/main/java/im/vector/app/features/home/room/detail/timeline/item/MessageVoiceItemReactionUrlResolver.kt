/*
 * Resolves a reaction url through the item's avatar renderer and returns its result, which may be
 * null.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class MessageVoiceItemReactionUrlResolver(private val item: MessageVoiceItem) : (String) -> String? {
    override fun invoke(url: String): String? {
        return item.attributes.avatarRenderer.resolvedReactionUrl(url)
    }
}
