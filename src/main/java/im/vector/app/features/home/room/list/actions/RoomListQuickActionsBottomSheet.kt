/*
 * Shows a room's quick actions as a list sheet for the room whose id newInstance puts in its
 * arguments. When its view is created it fills the injected epoxy controller with that room's
 * summary, read from the parent room list's session, and registers itself as the controller's
 * listener. A pick is posted to the shared action view model, then the sheet dismisses itself.
 * onDestroyView undoes the adapter and listener links, so the injected controller keeps no
 * reference to a destroyed view.
 */
package im.vector.app.features.home.room.list.actions

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.errors.ErrorDescriber
import app.ui.binding.BottomSheetListBinding
import com.airbnb.mvrx.args
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.parentFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import im.vector.app.features.home.room.list.RoomListViewModel
import im.vector.app.features.navigation.Navigator
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * Parcelable so it fits in the fragment's arguments: newInstance writes it there and args() reads
 * it back.
 */
@Parcelize
data class RoomListActionsArgs(val roomId: String) : Parcelable

/**
 * The quick actions of a room of the room list (its long click): the choice goes to the room list
 * through the activity's shared action view model, and the sheet closes.
 */
@AndroidEntryPoint
class RoomListQuickActionsBottomSheet :
        Hilt_RoomListQuickActionsBottomSheet<BottomSheetListBinding>(),
        RoomListQuickActionsEpoxyController.Listener {

    @Inject lateinit var sharedViewPool: RecyclerView.RecycledViewPool
    @Inject lateinit var roomListActionsEpoxyController: RoomListQuickActionsEpoxyController
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var errorFormatter: ErrorDescriber

    private val roomListActionsArgs: RoomListActionsArgs by args()

    /** The room list that opened the sheet, whose session knows the room. */
    private val roomListViewModel: RoomListViewModel by parentFragmentViewModel()

    private lateinit var sharedActionViewModel: RoomListQuickActionsSharedActionViewModel

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = BottomSheetListBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedActionViewModel = activityViewModelProvider[RoomListQuickActionsSharedActionViewModel::class.java]
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.setRecycledViewPool(sharedViewPool)
        views.recyclerView.adapter = roomListActionsEpoxyController.adapter
        roomListActionsEpoxyController.listener = this
        // An unknown room gives a null summary; the controller then builds no rows and the sheet
        // stays empty.
        roomListActionsEpoxyController.setData(roomListViewModel.session.getRoom(roomListActionsArgs.roomId)?.roomSummary())
    }

    override fun onDestroyView() {
        views.recyclerView.adapter = null
        roomListActionsEpoxyController.listener = null
        super.onDestroyView()
    }

    override fun didSelectMenuAction(quickAction: RoomListQuickActionsSharedAction) {
        // post only hands the action to whoever collects the shared stream; the sheet itself acts
        // on nothing.
        sharedActionViewModel.post(quickAction)
        dismiss()
    }

    companion object {
        fun newInstance(roomId: String): RoomListQuickActionsBottomSheet {
            return RoomListQuickActionsBottomSheet().apply {
                // asMavericksArgs wraps the args as the Bundle that args() above reads later.
                arguments = RoomListActionsArgs(roomId).asMavericksArgs()
            }
        }
    }
}
