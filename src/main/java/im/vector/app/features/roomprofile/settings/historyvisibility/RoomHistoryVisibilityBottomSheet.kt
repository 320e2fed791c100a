/*
 * A bottom sheet listing the history visibilities to pick from. newInstance puts the current
 * visibility into the Mavericks arguments, and the controller builds the title and the rows with
 * that visibility marked. A picked row is posted to an activity-scoped shared view model, and then
 * the sheet dismisses; the opening screen reads the pick from that view model's stream.
 */
package im.vector.app.features.roomprofile.settings.historyvisibility

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.airbnb.mvrx.args
import com.airbnb.mvrx.asMavericksArgs
import kotlinx.parcelize.Parcelize
import ui.bottomsheet.BaseState

@Parcelize
data class RoomHistoryVisibilityBottomSheetArgs(val currentHistoryVisibility: String?) : Parcelable

/**
 * Who may read the room's history, to pick from, the room's current visibility selected; the pick goes to the
 * activity's [RoomHistoryVisibilitySharedActionViewModel] and the sheet closes.
 */
class RoomHistoryVisibilityBottomSheet : Hilt_RoomHistoryVisibilityBottomSheet<BaseState, RoomHistoryVisibilityRadioAction>() {

    lateinit var controller: RoomHistoryVisibilityController

    private val sheetArgs: RoomHistoryVisibilityBottomSheetArgs by args()

    private lateinit var sharedActionViewModel: RoomHistoryVisibilitySharedActionViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken from the activity's provider, so the screen that opened the sheet gets this same
        // instance. didSelectAction uses it, so it must be set before a pick arrives.
        sharedActionViewModel = activityViewModelProvider[RoomHistoryVisibilitySharedActionViewModel::class.java]
    }

    override fun sheetTitle() = controller.title()

    override fun radioItems() = controller.radioItems(sheetArgs.currentHistoryVisibility)

    override fun didSelectAction(action: Any) {
        sharedActionViewModel.post(action as RoomHistoryVisibilityRadioAction)
        dismiss()
    }

    companion object {
        fun newInstance(currentHistoryVisibility: String?) = RoomHistoryVisibilityBottomSheet().apply {
            arguments = RoomHistoryVisibilityBottomSheetArgs(currentHistoryVisibility).asMavericksArgs()
        }
    }
}
