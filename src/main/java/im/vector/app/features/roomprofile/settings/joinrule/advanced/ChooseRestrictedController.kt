package im.vector.app.features.roomprofile.settings.joinrule.advanced

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.spaces.manage.RoomSelectionItem_
import im.vector.app.features.userdirectory.UserListHeaderItem_

/**
 * The rows of the page choosing the spaces whose members may join a restricted room: the user's spaces, each ticked
 * while the room's join rule allows its members; a tapped one goes to [listener].
 */
class ChooseRestrictedController(
        private val stringProvider: StringProvider,
        private val avatarRenderer: AvatarRenderer
) : TypedEpoxyController<RoomJoinRuleChooseRestrictedState>() {

    interface Listener {
        fun onSpaceSelected(spaceId: String)
    }

    var listener: Listener? = null

    override fun buildModels(data: RoomJoinRuleChooseRestrictedState?) {
        val state = data ?: return
        val host = this
        UserListHeaderItem_()
                .id("header")
                .header(stringProvider.getString(R.string.join_rule_spaces_title))
                .addTo(this)
        val allowed = state.allowList.map { it.id }.takeIf { state.joinRule == RoomJoinRuleChooseRestrictedViewModel.RULE_RESTRICTED }.orEmpty()
        state.spaces.forEach { space ->
            RoomSelectionItem_()
                    .id(space.id)
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(space)
                    .selected(space.id in allowed)
                    .itemClickListener { host.listener?.onSpaceSelected(space.id) }
                    .addTo(this)
        }
    }
}
