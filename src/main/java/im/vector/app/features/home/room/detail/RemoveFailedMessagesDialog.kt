/*
 * Asks the user to confirm deleting all failed messages. "No" only dismisses the dialog. "Yes"
 * goes through a DialogClickDispatcher that carries the fragment and
 * RoomDetailAction.RemoveAllFailedMessages.
 */
package im.vector.app.features.home.room.detail

import com.fenlavel.chat.R
import im.vector.app.features.crypto.quads.DialogClickDispatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a confirmation dialog for removing all failed messages.
 */
internal class RemoveFailedMessagesDialog(private val fragment: BeeperTimelineFragment) {
    operator fun invoke() {
        // requireContext throws if the fragment is not attached, so only call this while it is
        // attached.
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.event_status_delete_all_failed_dialog_title)
            .setMessage(fragment.getString(R.string.event_status_delete_all_failed_dialog_message))
            .setNegativeButton(R.string.no, null)
            .setPositiveButton(R.string.yes, DialogClickDispatcher(1, fragment, RoomDetailAction.RemoveAllFailedMessages))
            .show()
    }
}
