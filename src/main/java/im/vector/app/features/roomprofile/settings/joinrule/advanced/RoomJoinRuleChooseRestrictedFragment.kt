package im.vector.app.features.roomprofile.settings.joinrule.advanced

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding
import im.vector.app.features.home.AvatarRenderer

/**
 * The page choosing the spaces whose members may join a restricted room, with what its injector gives it; the join rule screen does not change a room's spaces, so nothing opens it.
 */
class RoomJoinRuleChooseRestrictedFragment : Hilt_RoomJoinRuleChooseRestrictedFragment<FragmentGenericRecyclerBinding>() {

    lateinit var controller: ChooseRestrictedController
    lateinit var avatarRenderer: AvatarRenderer

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun invalidate() = Unit
}
