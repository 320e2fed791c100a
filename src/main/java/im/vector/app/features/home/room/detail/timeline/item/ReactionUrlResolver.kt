/*
 * Maps a reaction key to a URL through the item's avatar renderer, returning its result as is.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class ReactionUrlResolver(private val item: MessageVoiceItem) : (String) -> String {
    override fun invoke(it: String): String {
        return item.attributes.avatarRenderer.resolvedReactionUrl(it)
    }
}
