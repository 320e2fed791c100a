/*
 * A bottom sheet offering two rows, one for the space and one for the room named in its Args.
 * show() puts the Args in the arguments bundle and the listener in a field; onViewCreated reads
 * the Args back, names both targets from their room summaries and sets the two rows on a
 * SimpleEpoxyController. A click reports the matching id to interactionListener and then closes
 * the sheet.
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
import com.airbnb.epoxy.SimpleEpoxyController
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.userdirectory.ActionItem_
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * Asked when the user invites people to a room of a space: invite them to the space, or only to the room.
 */
class InviteRoomSpaceChooserBottomSheet : Hilt_InviteRoomSpaceChooserBottomSheet<BottomSheetGenericListWithTitleBinding>() {

    @Parcelize
    data class Args(val spaceId: String, val roomId: String) : Parcelable

    interface InteractionListener {
        fun inviteToSpace(spaceId: String)
        fun inviteToRoom(roomId: String)
    }

    @Inject lateinit var activeSessionHolder: ActiveSessionHolder

    /**
     * Set only by show(); while null, a row click just closes the sheet.
     */
    var interactionListener: InteractionListener? = null

    private val controller = SimpleEpoxyController()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = BottomSheetGenericListWithTitleBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the sheet was built without Args under Mavericks.KEY_ARG, which show()
        // always supplies.
        val args = requireArguments().getParcelable<Args>(Mavericks.KEY_ARG)!!
        val roomService = activeSessionHolder.getActiveSession().roomService()
        val spaceName = roomService.getRoomSummary(args.spaceId)?.displayName ?: args.spaceId
        val roomName = roomService.getRoomSummary(args.roomId)?.displayName ?: args.roomId
        views.bottomSheetTitle.setText(R.string.invite_to_space_or_room_title)
        views.bottomSheetRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.bottomSheetRecyclerView.adapter = controller.adapter
        // The fixed ids "space" and "room" let Epoxy tell the two rows apart.
        controller.setModels(listOf(
                ActionItem_()
                        .id("space")
                        .title(getString(R.string.invite_to_space, spaceName))
                        .clickAction {
                            interactionListener?.inviteToSpace(args.spaceId)
                            // The listener runs before dismiss(), while the sheet is still
                            // attached.
                            dismiss()
                        },
                ActionItem_()
                        .id("room")
                        .title(getString(R.string.invite_just_to_this_room, roomName))
                        .clickAction {
                            interactionListener?.inviteToRoom(args.roomId)
                            dismiss()
                        }
        ))
    }

    override fun onDestroyView() {
        // The controller lives as long as the sheet, longer than its view, so the adapter is
        // detached from the RecyclerView before the view goes.
        views.bottomSheetRecyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, spaceId: String, roomId: String, listener: InteractionListener): InviteRoomSpaceChooserBottomSheet {
            return InviteRoomSpaceChooserBottomSheet().apply {
                interactionListener = listener
                arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, Args(spaceId, roomId)) }
                // Inside apply this resolves to the sheet's own show(fragmentManager, tag), not
                // the companion function.
                show(fragmentManager, "InviteRoomSpaceChooserBottomSheet")
            }
        }
    }
}
