/*
 * Forwards a member-name click with the item's information data, when a callback is set.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal fun AvatarMemberNameClick(item: MessageVoiceItem) {
    item.attributes.avatarCallback?.onMemberNameClicked(item.attributes.informationData)
}
