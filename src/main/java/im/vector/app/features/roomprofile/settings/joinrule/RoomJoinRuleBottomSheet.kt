/*
 * A bottom sheet offering invite only and public. newInstance puts the current rule into the
 * Mavericks arguments. onViewCreated passes that rule to RoomJoinRuleController as its data and
 * points the controller's clicks at didSelectAction. didSelectAction posts the pick to an
 * activity-scoped RoomJoinRuleSharedActionViewModel and dismisses the sheet.
 */
package im.vector.app.features.roomprofile.settings.joinrule

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.airbnb.mvrx.args
import com.airbnb.mvrx.asMavericksArgs
import com.fenlavel.chat.R
import kotlinx.parcelize.Parcelize
import ui.bottomsheet.BaseState

@Parcelize
data class RoomJoinRuleBottomSheetArgs(val currentRoomJoinRule: String?) : Parcelable

/**
 * Who may join the room, to pick from, the room's current rule selected; the pick goes to the activity's
 * [RoomJoinRuleSharedActionViewModel] and the sheet closes.
 */
class RoomJoinRuleBottomSheet : Hilt_RoomJoinRuleBottomSheet<BaseState, RoomJoinRuleRadioAction>() {

    lateinit var controller: RoomJoinRuleController

    private val sheetArgs: RoomJoinRuleBottomSheetArgs by args()

    private lateinit var sharedActionViewModel: RoomJoinRuleSharedActionViewModel

    override val rowsController get() = controller

    override fun sheetTitle() = getString(R.string.join_rule_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the controller's listener is wired below, because any click goes through
        // didSelectAction, which uses this view model.
        sharedActionViewModel = activityViewModelProvider[RoomJoinRuleSharedActionViewModel::class.java]
        controller.listener = ::didSelectAction
        controller.setData(sheetArgs.currentRoomJoinRule)
    }

    override fun onDestroyView() {
        // Clearing the listener stops row clicks from reaching this sheet once its view is gone.
        controller.listener = null
        super.onDestroyView()
    }

    override fun didSelectAction(action: Any) {
        sharedActionViewModel.post(action as RoomJoinRuleRadioAction)
        dismiss()
    }

    companion object {
        fun newInstance(currentRoomJoinRule: String?) = RoomJoinRuleBottomSheet().apply {
            arguments = RoomJoinRuleBottomSheetArgs(currentRoomJoinRule).asMavericksArgs()
        }
    }
}
