/*
 * Routes a click to one of several handlers, chosen by the type code, and casts the held target to
 * the type that code expects. If the code and target do not match, the click fails with a
 * ClassCastException. Any code outside 0 to 7 goes to the upload file handler. Code 1 opens an
 * emoji search dialog built from the picker's state, and needs the picker's context to lead to a
 * FragmentActivity.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import ay.ClickListener
import com.vanniktech.emoji.internal.EmojiSearchDialog
import im.vector.app.features.call.CallControlsView
import im.vector.app.features.home.room.detail.composer.MessageComposerView
import im.vector.app.features.media.BeeperAttachmentOverlayView
import im.vector.app.features.popup.IncomingCallAlert
import im.vector.app.features.reactions.EmojiRecyclerAdapter
import im.vector.app.features.roomprofile.uploads.files.UploadsFileItem
import app.ui.ClickableItem
import ui.pager.EmojiPickerView
import java.lang.IllegalStateException

class ClickDispatcher(private val target: Any, private val type: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> ClickableItem.onItemClick(target as ClickableItem, v)
            1 -> {
                val picker = target as EmojiPickerView
                val view = picker.targetView
                // Focus is cleared in a posted runnable, so it happens after this click has been
                // handled rather than during it.
                if (view != null) {
                    view.post { view.clearFocus() }
                }
                var context: Context = picker.context
                val searchEmoji = picker.searchEmoji
                val theming = picker.theming
                val dialog = EmojiSearchDialog()
                // Theming travels in the arguments bundle, while the selection callback and search
                // value are set directly on the dialog.
                val arguments = Bundle(1)
                arguments.putParcelable("arg-theming", theming)
                dialog.arguments = arguments
                // A chosen emoji is handed back to the picker.
                dialog.H = { emoji -> picker.onEmojiSelected(emoji) }
                dialog.L = searchEmoji
                // Unwrap the context chain until the hosting activity is found.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        // An Activity that is not a FragmentActivity fails this cast.
                        dialog.show((context as FragmentActivity).supportFragmentManager, "EmojiSearchDialog")
                        return
                    }
                    context = context.baseContext
                }
                // Reached when the wrapper chain ends without an Activity, including when the
                // context was never a wrapper.
                throw IllegalStateException("The passed Context is not an Activity.")
            }
            2 -> (target as ClickListener).invoke(v)
            3 -> CallControlsView.onCallControlClick(target as CallControlsView, v)
            4 -> MessageComposerView.onComposerClick(target as MessageComposerView, v)
            5 -> BeeperAttachmentOverlayView.onOverlayClick(target as BeeperAttachmentOverlayView, v)
            6 -> IncomingCallAlert.ViewBinder.onAlertClick(target as IncomingCallAlert.ViewBinder, v)
            7 -> EmojiRecyclerAdapter.onEmojiClick(target as EmojiRecyclerAdapter, v)
            else -> UploadsFileItem.onFileClick(target as UploadsFileItem, v)
        }
    }
}
