/*
 * Shows read receipts in a bottom sheet and passes a tapped reader back to the room screen. The
 * companion's show stores the receipts in the arguments under Mavericks.KEY_ARG. onViewCreated
 * reads them back, wires the controller's adapter and listener, and gives the controller the list.
 * The controller then calls didSelectUser on a tap, and onDestroyView undoes the wiring.
 */
package im.vector.app.features.home.room.detail.readreceipts

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BottomSheetGenericListWithTitleBinding
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.RoomDetailSharedAction
import im.vector.app.features.home.room.detail.RoomDetailSharedActionViewModel
import im.vector.app.features.home.room.detail.timeline.item.ReadReceiptData
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayReadReceiptArgs(
        val readReceipts: List<ReadReceiptData>
) : Parcelable

/**
 * The sheet of the members who have read up to an event; choosing one asks the room screen to open their profile.
 */
class DisplayReadReceiptsBottomSheet : Hilt_DisplayReadReceiptsBottomSheet<BottomSheetGenericListWithTitleBinding>(),
        DisplayReadReceiptsController.Listener {

    /**
     * This must be assigned before the view is created, because onViewCreated reads it and reading
     * an unassigned lateinit property throws.
     */
    lateinit var epoxyController: DisplayReadReceiptsController

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetGenericListWithTitleBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The double bang throws if the arguments lack the args; show always puts them under this
        // key before the sheet is shown.
        val args = BundleCompat.getParcelable(requireArguments(), Mavericks.KEY_ARG, DisplayReadReceiptArgs::class.java)!!
        views.bottomSheetTitle.text = getString(R.string.read_receipts_list)
        views.bottomSheetRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.bottomSheetRecyclerView.adapter = epoxyController.adapter
        epoxyController.listener = this
        epoxyController.setData(args.readReceipts)
    }

    /**
     * Detaching the adapter and listener here leaves the controller with no reference to this
     * sheet or its recycler view once the view is gone.
     */
    override fun onDestroyView() {
        views.bottomSheetRecyclerView.adapter = null
        epoxyController.listener = null
        super.onDestroyView()
    }

    /**
     * Posting the action to the shared view model lets the screen observing it open the profile;
     * the sheet then closes itself.
     */
    override fun didSelectUser(userId: String) {
        activityViewModelProvider[RoomDetailSharedActionViewModel::class.java].post(RoomDetailSharedAction.OpenUserProfile(userId))
        dismiss()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, readReceipts: List<ReadReceiptData>): DisplayReadReceiptsBottomSheet {
            return DisplayReadReceiptsBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, DisplayReadReceiptArgs(readReceipts)) }
            }.also { it.show(fragmentManager, "DISPLAY_READ_RECEIPTS") }
        }
    }
}
