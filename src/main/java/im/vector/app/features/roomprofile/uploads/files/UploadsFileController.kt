package im.vector.app.features.roomprofile.uploads.files

import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.StringProvider

/**
 * The room's uploaded files' rows, as the graph makes it; the session lists no uploads, so it builds none yet.
 */
class UploadsFileController(
        @Suppress("unused") private val stringProvider: StringProvider,
        @Suppress("unused") private val dateFormatter: DateFormatter
)
