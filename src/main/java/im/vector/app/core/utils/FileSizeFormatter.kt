package im.vector.app.core.utils

import android.content.Context
import android.text.format.Formatter

/**
 * A file size for display, in the units of the user's locale ("2.1 MB"); the short form rounds more.
 */
object FileSizeFormatter {
    fun format(context: Context, sizeBytes: Long, useShortFormat: Boolean = false): String {
        return if (useShortFormat) {
            Formatter.formatShortFileSize(context, sizeBytes)
        } else {
            Formatter.formatFileSize(context, sizeBytes)
        }
    }
}
