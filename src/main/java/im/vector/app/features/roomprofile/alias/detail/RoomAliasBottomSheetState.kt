package im.vector.app.features.roomprofile.alias.detail

import ui.bottomsheet.BaseState

/**
 * One address (alias) of a room, as its sheet offers it: whether it is published on the room, the
 * room's main address, on the user's own server, and whether the user may change the main address.
 */
data class RoomAliasBottomSheetState(
        val alias: String,
        val matrixToLink: String? = null,
        val isPublished: Boolean,
        val isMainAlias: Boolean,
        val isLocal: Boolean = false,
        val canEditCanonicalAlias: Boolean
) : BaseState() {

    constructor(args: RoomAliasBottomSheetArgs) : this(
            alias = args.alias,
            isPublished = args.isPublished,
            isMainAlias = args.isMainAlias,
            canEditCanonicalAlias = args.canEditCanonicalAlias
    )
}
