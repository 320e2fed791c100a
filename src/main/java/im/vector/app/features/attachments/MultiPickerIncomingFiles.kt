package im.vector.app.features.attachments

import android.content.Context
import javax.inject.Inject

/**
 * Reads the files that another app shares with this one.
 */
class MultiPickerIncomingFiles @Inject constructor(private val context: Context)
