/*
 * Shows one room address in a bottom sheet and hands the user's chosen action to whichever screen
 * listens for it. The view model's state sets the title and feeds the controller, which builds one
 * row per available action. Choosing a row posts that action to the activity-scoped shared view
 * model and then closes the sheet, so the listening screen does the work after the sheet is gone.
 * newInstance packs the four flags into the Mavericks argument, from which the sheet's initial
 * state is built.
 */
package im.vector.app.features.roomprofile.alias.detail

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BottomSheetGenericListWithTitleBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * The sheet's Mavericks argument; its four values seed the matching fields of
 * RoomAliasBottomSheetState through that state's args constructor.
 */
@Parcelize
data class RoomAliasBottomSheetArgs(
        val alias: String,
        val isPublished: Boolean,
        val isMainAlias: Boolean,
        val canEditCanonicalAlias: Boolean
) : Parcelable

/**
 * The sheet of one address of a room, titled with the address; the chosen action goes to the
 * room's addresses screen through [RoomAliasBottomSheetSharedActionViewModel].
 */
class RoomAliasBottomSheet : Hilt_RoomAliasBottomSheet<BottomSheetGenericListWithTitleBinding>(), RoomAliasBottomSheetController.Listener {

    /**
     * Set on the list in onViewCreated, so row views can come from this injected pool rather than
     * a new one per sheet.
     */
    @Inject lateinit var sharedViewPool: RecyclerView.RecycledViewPool

    @Inject lateinit var controller: RoomAliasBottomSheetController

    private val viewModel: RoomAliasBottomSheetViewModel by fragmentViewModel()

    /**
     * Assigned in onViewCreated from the activity's provider rather than the fragment's, so the
     * posted action survives the sheet's dismissal.
     */
    private lateinit var sharedActionViewModel: RoomAliasBottomSheetSharedActionViewModel

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetGenericListWithTitleBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment-scoped instance would be cleared with the sheet, and the action posted just
        // before dismiss would reach no listener.
        sharedActionViewModel = activityViewModelProvider[RoomAliasBottomSheetSharedActionViewModel::class.java]
        views.bottomSheetRecyclerView.setRecycledViewPool(sharedViewPool)
        views.bottomSheetRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.bottomSheetRecyclerView.adapter = controller.adapter
        // Cleared again in onDestroyView, so the injected controller does not keep calling into a
        // fragment whose view is gone.
        controller.listener = this
    }

    override fun onDestroyView() {
        // Adapter and listener are released before super, so nothing in the controller still
        // points at the destroyed view.
        views.bottomSheetRecyclerView.adapter = null
        controller.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        views.bottomSheetTitle.text = state.alias
        controller.setData(state)
    }

    override fun titleOf(resId: Int) = getString(resId)

    /**
     * Posting comes first: once dismissed, the sheet no longer takes part, and the action lives on
     * in the activity-scoped model.
     */
    override fun didSelectMenuAction(quickAction: RoomAliasBottomSheetSharedAction) {
        sharedActionViewModel.post(quickAction)
        dismiss()
    }

    companion object {
        fun newInstance(alias: String, isPublished: Boolean, isMainAlias: Boolean, canEditCanonicalAlias: Boolean): RoomAliasBottomSheet {
            return RoomAliasBottomSheet().apply {
                // Stored under Mavericks.KEY_ARG, the key fragmentViewModel reads to build the
                // initial state from these arguments.
                arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, RoomAliasBottomSheetArgs(alias, isPublished, isMainAlias, canEditCanonicalAlias)) }
            }
        }
    }
}
