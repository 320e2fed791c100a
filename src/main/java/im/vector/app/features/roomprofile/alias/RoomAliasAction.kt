/*
 * Lists the user's requests on the addresses screen: typing into either field, publishing or
 * unpublishing an address, setting or clearing the main one, and adding or deleting a local
 * address. RoomAliasViewModel.handle takes each.
 */
package im.vector.app.features.roomprofile.alias

import im.vector.app.core.platform.VectorViewModelAction

sealed class RoomAliasAction : VectorViewModelAction {
    data class SetNewAlias(val alias: String) : RoomAliasAction()
    object PublishNewAlias : RoomAliasAction()
    data class PublishAlias(val alias: String) : RoomAliasAction()
    data class UnpublishAlias(val alias: String) : RoomAliasAction()
    data class SetCanonicalAlias(val alias: String?) : RoomAliasAction()
    data class SetNewLocalAlias(val aliasLocalPart: String) : RoomAliasAction()
    object AddLocalAlias : RoomAliasAction()
    data class RemoveLocalAlias(val alias: String) : RoomAliasAction()
}
