package im.vector.app.features.home.room.detail

import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A call asked for on the room screen of [fragment]: once the user confirms it, a room with one other joined member
 * gets a call to that member, a bigger room a conference.
 */
class StartCallActionsHandler(private val fragment: BeeperTimelineFragment) {

    /** Asks the user to confirm a voice call, or a video call if [isVideoCall]. */
    fun handleCallRequest(isVideoCall: Boolean) {
        MaterialAlertDialogBuilder(fragment.requireContext())
                .setMessage(if (isVideoCall) R.string.start_video_call_prompt else R.string.start_voice_call_prompt)
                .setPositiveButton(R.string.action_start_call, StartCallDialogClickListener(this, isVideoCall))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    /** Places the confirmed call through the room's timeline view model. */
    fun startCall(isVideoCall: Boolean) {
        val joinedMembers = fragment.session.getRoom(fragment.timelineArgs.roomId)?.roomSummary()?.memberCount ?: 0
        fragment.timelineViewModel.handle(if (joinedMembers > 2) RoomDetailAction.AddJitsiWidget(isVideoCall) else RoomDetailAction.StartCall(isVideoCall))
    }
}
