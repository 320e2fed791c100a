package im.vector.app.features.media

import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.utils.DimensionConverter
import media.LocalFileHelper

/**
 * Renders a message's image, from its local file or from the session's media, sized by the dimension converter.
 * The SMS thread screen injects it and calls none of its members.
 */
class ImageContentRenderer(
        private val localFilesHelper: LocalFileHelper,
        private val activeSessionHolder: ActiveSessionHolder,
        private val dimensionConverter: DimensionConverter
)
