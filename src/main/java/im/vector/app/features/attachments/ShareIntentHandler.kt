package im.vector.app.features.attachments

import android.content.Context
import javax.inject.Inject

/**
 * Turns an intent by which another app shares content into the room's attachments, through [multiPickerIncomingFiles].
 */
class ShareIntentHandler @Inject constructor(
        private val multiPickerIncomingFiles: MultiPickerIncomingFiles,
        private val context: Context
)
