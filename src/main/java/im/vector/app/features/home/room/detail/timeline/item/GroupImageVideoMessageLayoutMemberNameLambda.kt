/*
 * On invoke, passes the item's informationData to the avatar callback's onMemberNameClicked.
 * Nothing happens when avatarCallback is null.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class GroupImageVideoMessageLayoutMemberNameLambda(
        private val item: MessageImageVideoItem,
) : Function0<Unit> {

    override fun invoke() {
        item.attributes.avatarCallback?.onMemberNameClicked(item.attributes.informationData)
    }
}
