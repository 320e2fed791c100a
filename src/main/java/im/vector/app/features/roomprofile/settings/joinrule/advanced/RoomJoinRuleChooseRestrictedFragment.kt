package im.vector.app.features.roomprofile.settings.joinrule.advanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.app.features.home.AvatarRenderer

/**
 * The page choosing the spaces whose members may join a restricted room, opened from the join rule screen's
 * "members of these spaces"; a picked space is sent at once through the screen's view model.
 */
class RoomJoinRuleChooseRestrictedFragment : Hilt_RoomJoinRuleChooseRestrictedFragment<FragmentGenericRecyclerBinding>(),
        ChooseRestrictedController.Listener {

    lateinit var controller: ChooseRestrictedController
    lateinit var avatarRenderer: AvatarRenderer

    private val viewModel: RoomJoinRuleChooseRestrictedViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = controller.adapter
        controller.listener = this
    }

    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        controller.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state -> controller.setData(state) }

    override fun onSpaceSelected(spaceId: String) = viewModel.handle(RoomJoinRuleChooseRestrictedActions.ToggleSpace(spaceId))
}
