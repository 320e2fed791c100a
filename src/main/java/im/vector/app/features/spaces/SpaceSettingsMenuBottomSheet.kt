/*
 * Shows a bottom sheet of actions for one space, built from SpaceMenuViewModel state as ActionItem
 * rows in a SimpleEpoxyController. show() stores the space id under the Mavericks argument key, so
 * the fragment-scoped view model can build its initial state from it. Each state change calls
 * invalidate, which rebuilds the whole list. The invite row depends on canInvite and the add-rooms
 * row on canAddChild. Tapping any row runs its action and then dismisses the sheet.
 */
package im.vector.app.features.spaces

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BottomSheetGenericListWithTitleBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.navigation.Navigator
import im.vector.app.features.rageshake.BugReporter
import im.vector.app.features.rageshake.ReportType
import im.vector.app.features.spaces.leave.SpaceLeaveAdvancedActivity
import im.vector.app.features.spaces.manage.ManageType
import im.vector.app.features.spaces.manage.SpaceManageActivity
import im.vector.app.features.spaces.people.SpacePeopleActivity
import im.vector.app.features.spaces.share.ShareSpaceBottomSheet
import im.vector.app.features.userdirectory.ActionItem_
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * A space's menu, titled with its name: invite people, its people, exploring its rooms, its rooms, adding rooms (when the user's power level allows
 * those), leaving it, and feedback on spaces.
 */
class SpaceSettingsMenuBottomSheet : Hilt_SpaceSettingsMenuBottomSheet<BottomSheetGenericListWithTitleBinding>() {

    /**
     * Stored under Mavericks.KEY_ARG by show(), which is the key fragmentViewModel reads its
     * arguments from.
     */
    @Parcelize
    data class Args(val spaceId: String) : Parcelable

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var avatarRenderer: AvatarRenderer
    @Inject lateinit var bugReporter: BugReporter

    /**
     * Scoped to this sheet, so a new sheet gets a new view model for the space id in its
     * arguments.
     */
    private val viewModel: SpaceMenuViewModel by fragmentViewModel()

    /**
     * The controller lives as long as the fragment, which can outlive its view. It is attached to
     * each new RecyclerView in onViewCreated and detached in onDestroyView.
     */
    private val controller = SimpleEpoxyController()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = BottomSheetGenericListWithTitleBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.bottomSheetRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.bottomSheetRecyclerView.adapter = controller.adapter
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the destroyed RecyclerView go, instead of leaving it
        // referenced by the longer-lived controller.
        views.bottomSheetRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Before the summary loads, the title falls back to the raw space id. Rows always keep this
     * order. For example, with canInvite false and canAddChild true the sheet shows people,
     * explore, rooms, add rooms, leave and feedback, which is six rows.
     */
    override fun invalidate() = withState(viewModel) { state ->
        views.bottomSheetTitle.text = state.spaceSummary?.displayName ?: state.spaceId
        val models = mutableListOf<EpoxyModel<*>>()
        if (state.canInvite) {
            // The sheet dismisses itself right after this runs, so the share sheet is opened on
            // the parent's fragment manager rather than on this sheet's own.
            models += action("invite", R.string.space_menu_invite) { ShareSpaceBottomSheet.show(parentFragmentManager, state.spaceId) }
        }
        models += action("people", R.string.space_menu_people) { startActivity(SpacePeopleActivity.newIntent(requireContext(), state.spaceId)) }
        models += action("explore", R.string.space_menu_explore) { startActivity(SpaceExploreActivity.newIntent(requireContext(), state.spaceId)) }
        models += action("rooms", R.string.space_menu_rooms) {
            startActivity(SpaceManageActivity.newIntent(requireContext(), state.spaceId, ManageType.ManageRooms))
        }
        if (state.canAddChild) {
            models += action("add_rooms", R.string.space_add_existing_rooms) {
                startActivity(SpaceManageActivity.newIntent(requireContext(), state.spaceId, ManageType.AddRooms))
            }
        }
        models += action("leave", R.string.space_menu_leave) { startActivity(SpaceLeaveAdvancedActivity.newIntent(requireContext(), state.spaceId)) }
        models += action("feedback", R.string.space_menu_feedback) { bugReporter.openBugReportScreen(requireActivity(), ReportType.SUGGESTION) }
        controller.setModels(models)
    }

    /**
     * Each row uses a fixed string id, so Epoxy matches rows across rebuilds and updates them in
     * place. The title is read from resources each time the list is built.
     */
    private fun action(id: String, titleRes: Int, onClick: () -> Unit) = ActionItem_()
            .id(id)
            .title(getString(titleRes))
            .clickAction {
                // The row's action runs first, while the sheet is still attached, so the
                // requireContext, requireActivity and parentFragmentManager calls inside it have a
                // host. The sheet is dismissed afterwards.
                onClick()
                dismiss()
            }

    companion object {
        fun show(fragmentManager: FragmentManager, spaceId: String): SpaceSettingsMenuBottomSheet {
            return SpaceSettingsMenuBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, Args(spaceId)) }
                // The tag names the sheet within the fragment manager.
                show(fragmentManager, "SpaceSettingsMenuBottomSheet")
            }
        }
    }
}
