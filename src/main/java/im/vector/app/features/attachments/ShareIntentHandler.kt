package im.vector.app.features.attachments

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import javax.inject.Inject

/**
 * Turns an intent by which another app shares content into the room's attachments, through [multiPickerIncomingFiles].
 */
class ShareIntentHandler @Inject constructor(
        private val multiPickerIncomingFiles: MultiPickerIncomingFiles,
        private val context: Context
) {

    /**
     * Shared text goes to [onPlainText]; when it takes none, the shared files go to [onFile] as attachments.
     * Returns whether the intent was handled.
     */
    fun handleIncomingShareIntent(
            intent: Intent,
            onFile: (List<ContentAttachmentData>) -> Unit,
            onPlainText: (String) -> Boolean
    ): Boolean {
        val text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT)?.toString()
        if (intent.resolveType(context) == "text/plain" && text != null && onPlainText(text)) return true
        val uris = when (intent.action) {
            Intent.ACTION_SEND -> listOfNotNull(IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java))
            Intent.ACTION_SEND_MULTIPLE -> IntentCompat.getParcelableArrayListExtra(intent, Intent.EXTRA_STREAM, Uri::class.java).orEmpty()
            else -> listOfNotNull(intent.data)
        }.ifEmpty { intent.clipData?.let { clip -> (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri } }.orEmpty() }
        val attachments = multiPickerIncomingFiles.attachmentsOf(uris)
        if (attachments.isEmpty()) return false
        onFile(attachments)
        return true
    }
}
