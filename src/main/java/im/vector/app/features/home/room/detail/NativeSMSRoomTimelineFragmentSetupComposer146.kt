/*
 * Copies the given identifiers string to the clipboard, passing true and the
 * copied_sms_details_to_clipboard string.
 */
package im.vector.app.features.home.room.detail

import android.content.Context
import com.fenlavel.chat.R
import im.vector.app.core.utils.copyToClipboard

private fun copyIdentifiers(context: Context, identifiers: String) {
	copyToClipboard(context, identifiers, true, R.string.copied_sms_details_to_clipboard)
}
