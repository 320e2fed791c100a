package media

import android.content.Context

/**
 * Reads the media files on the device for the media renderers: a message's local file, before or without its upload.
 */
class LocalFileHelper(
        private val context: Context
)
