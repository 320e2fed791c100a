/*
 * Copies text to the system clipboard as plain text, with an optional short toast.
 */
package im.vector.app.core.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.getSystemService
import com.fenlavel.chat.R

/**
 * Puts [text] on the clipboard and, when [showToast], says so with [toastMessage].
 */
fun copyToClipboard(
        context: Context,
        text: CharSequence,
        showToast: Boolean = true,
        @StringRes toastMessage: Int = R.string.copied_to_clipboard
) {
    // With no clipboard service, the call returns without copying and without a toast.
    val clipboard = context.getSystemService<ClipboardManager>() ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    if (showToast) {
        // The toast is shown only after the clip has been set.
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
    }
}
