package im.vector.app.core.utils

import android.content.Context

/**
 * A file size for display: the object-style name some callers use for [formatFileSize].
 */
object FileSizeFormatter {
    fun format(context: Context, sizeBytes: Long, useShortFormat: Boolean = false): String =
            formatFileSize(context, sizeBytes, useShortFormat)
}
