/*
 * Turns a reaction key into an image URL by delegating to the item's avatar renderer on every
 * call.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class ReactionResolveUrl(
    private val item: MessageTextItem,
) : (String) -> String {
  override fun invoke(it: String): String {
    return item.attributes.avatarRenderer.resolvedReactionUrl(it)
  }
}
