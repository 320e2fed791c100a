/*
 * Asks for confirmation before removing all failed messages. It shows a dialog with the
 * delete-all-failed title and message. No only dismisses it, while Yes hands
 * RemoveAllFailedMessages to a DialogClickDispatcher bound to the fragment.
 */
package im.vector.app.features.home.room.detail

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenlavel.chat.R
import im.vector.app.features.crypto.quads.DialogClickDispatcher
import kotlin.jvm.internal.Lambda

class RemoveAllFailedLambda(private val fragment: NativeSMSRoomTimelineFragment) :
        Lambda<Unit>(0),
        () -> Unit {

    override fun invoke() {
        // Each call builds and shows a new dialog. Nothing is kept between calls.
        MaterialAlertDialogBuilder(fragment.requireContext(), 0)
                .apply {
                    setTitle(R.string.event_status_delete_all_failed_dialog_title)
                    setMessage(fragment.getString(R.string.event_status_delete_all_failed_dialog_message))
                }
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, DialogClickDispatcher(2, fragment, RoomDetailAction.RemoveAllFailedMessages))
                .show()
    }
}
