package im.vector.app.features.roomprofile.uploads.media

import app.errors.ErrorDescriber
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.media.ImageContentRenderer

/**
 * The room's uploaded images' and videos' rows, as the graph makes it; the session lists no uploads, so it
 * builds none yet.
 */
class UploadsMediaController(
        @Suppress("unused") private val errorFormatter: ErrorDescriber,
        @Suppress("unused") private val imageContentRenderer: ImageContentRenderer,
        @Suppress("unused") private val stringProvider: StringProvider,
        @Suppress("unused") private val dimensionConverter: DimensionConverter
)
