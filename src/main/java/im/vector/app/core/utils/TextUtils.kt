package im.vector.app.core.utils

import android.content.Context
import android.text.format.Formatter

/**
 * A size in bytes in the user's units, e.g. "1.2 MB"; [useShortFormat] rounds it more.
 */
fun formatFileSize(context: Context, fileSize: Long, useShortFormat: Boolean = false): String {
    return if (useShortFormat) {
        Formatter.formatShortFileSize(context, fileSize)
    } else {
        Formatter.formatFileSize(context, fileSize)
    }
}
