/*
 * Passes a member-name click to the avatar callback; does nothing without one.
 */
package im.vector.app.features.home.room.detail.timeline.item

private inline fun handleMemberNameClick(
    item: MessageTextItem,
) {
    item.attributes.avatarCallback?.onMemberNameClicked(item.attributes.informationData)
}
