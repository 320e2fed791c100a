package app.chat.ui

import android.net.Uri
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener

/**
 * Hands each content address received by a view (pasted, dropped or committed by the keyboard) to
 * [onContentReceived]; what has no address, such as plain text, is left to the view's own handling.
 */
class ContentListenerAdapter(
    private val onContentReceived: (Uri) -> Unit,
) : OnReceiveContentListener {

    override fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? {
        val split = payload.partition { it.uri != null }
        split.first?.clip?.let { clip ->
            for (i in 0 until clip.itemCount) {
                clip.getItemAt(i).uri?.let(onContentReceived)
            }
        }
        return split.second
    }
}
