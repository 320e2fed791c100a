package im.vector.app.features.roomprofile.alias.detail

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.features.userdirectory.ActionItem_
import javax.inject.Inject

/**
 * The actions of an address's sheet: share it; publish it on the room or unpublish it;
 * make it the room's main address or stop that (when the user may); delete it (when it is on the
 * user's own server).
 */
class RoomAliasBottomSheetController @Inject constructor() : TypedEpoxyController<RoomAliasBottomSheetState>() {

    var listener: Listener? = null

    override fun buildModels(data: RoomAliasBottomSheetState?) {
        data ?: return
        data.matrixToLink?.let { link -> action("share", R.string.room_alias_action_share, RoomAliasBottomSheetSharedAction.ShareAlias(link)) }
        if (data.isPublished) {
            action("unpublish", R.string.room_alias_action_unpublish, RoomAliasBottomSheetSharedAction.UnPublishAlias(data.alias))
        } else {
            action("publish", R.string.room_alias_action_publish, RoomAliasBottomSheetSharedAction.PublishAlias(data.alias))
        }
        if (data.canEditCanonicalAlias) {
            if (data.isMainAlias) {
                action("unset_main", R.string.room_alias_action_unset_main, RoomAliasBottomSheetSharedAction.UnsetMainAlias)
            } else {
                action("set_main", R.string.room_alias_action_set_main, RoomAliasBottomSheetSharedAction.SetMainAlias(data.alias))
            }
        }
        if (data.isLocal) {
            action("delete", R.string.room_alias_action_delete, RoomAliasBottomSheetSharedAction.DeleteAlias(data.alias))
        }
    }

    private fun action(id: String, titleRes: Int, action: RoomAliasBottomSheetSharedAction) {
        val host = this
        ActionItem_()
                .id(id)
                .title(host.listener?.titleOf(titleRes))
                .clickAction { host.listener?.didSelectMenuAction(action) }
                .addTo(this)
    }

    interface Listener {
        fun titleOf(resId: Int): String
        fun didSelectMenuAction(quickAction: RoomAliasBottomSheetSharedAction)
    }
}
