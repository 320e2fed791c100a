package im.vector.app.features.roomprofile.alias.detail

/**
 * What the user chose on an address's sheet, for the room's addresses screen to do.
 */
sealed class RoomAliasBottomSheetSharedAction {
    data class ShareAlias(val matrixTo: String) : RoomAliasBottomSheetSharedAction()
    data class PublishAlias(val alias: String) : RoomAliasBottomSheetSharedAction()
    data class UnPublishAlias(val alias: String) : RoomAliasBottomSheetSharedAction()
    data class DeleteAlias(val alias: String) : RoomAliasBottomSheetSharedAction()
    data class SetMainAlias(val alias: String) : RoomAliasBottomSheetSharedAction()
    object UnsetMainAlias : RoomAliasBottomSheetSharedAction()
}
