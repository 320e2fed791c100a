/*
 * Shows the join rule list inside RoomJoinRuleActivity and shares the activity's view model. Each
 * state change feeds RoomJoinRuleAdvancedController again and redraws the room toolbar. A tapped
 * invite or public rule is sent straight through the view model. Members of spaces instead
 * replaces this fragment with the page for choosing spaces.
 */
package im.vector.app.features.roomprofile.settings.joinrule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentRoomSettingGenericBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomprofile.renderRoomToolbar
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedActions
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedFragment
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedViewModel

/**
 * Who may join the room: the rule is sent as soon as it is picked; members of spaces opens the page choosing them.
 */
class RoomJoinRuleFragment : Hilt_RoomJoinRuleFragment<FragmentRoomSettingGenericBinding>(),
        RoomJoinRuleAdvancedController.InteractionListener {

    lateinit var controller: RoomJoinRuleAdvancedController
    lateinit var avatarRenderer: AvatarRenderer

    private val viewModel: RoomJoinRuleChooseRestrictedViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentRoomSettingGenericBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This screen has no search, so the app bar holding the search view is hidden.
        views.searchViewAppBarLayout.isVisible = false
        controller.interactionListener = this
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = controller.adapter
    }

    override fun onDestroyView() {
        // The controller is a field of the fragment and outlives each view. Dropping the adapter
        // and the listener here means it no longer points at the destroyed view.
        views.recyclerView.adapter = null
        controller.interactionListener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
        // Invoking the Async gives the summary only once it is Success, and null otherwise. The
        // block ends in Unit because invalidate returns nothing.
        views.renderRoomToolbar(state.roomSummary(), avatarRenderer)
        Unit
    }

    override fun didSelectRule(rule: String) {
        // Members of spaces: the spaces are chosen on their own page, each pick sent from there.
        if (rule == RoomJoinRuleChooseRestrictedViewModel.RULE_RESTRICTED) {
            // replace uses this fragment's own container id, and addToBackStack(null) lets back
            // return to the rule list.
            parentFragmentManager.commit { replace(id, RoomJoinRuleChooseRestrictedFragment::class.java, null).addToBackStack(null) }
        } else {
            // Picking the rule the room already has sends nothing, because the view model returns
            // early when the rule matches and no allow list is given.
            viewModel.handle(RoomJoinRuleChooseRestrictedActions.SelectJoinRule(rule))
        }
    }
}
