package im.vector.app.features.media

import im.vector.app.core.di.ActiveSessionHolder

/**
 * The media viewer: a room's images and videos, paged.
 */
class VectorAttachmentViewerActivity : Hilt_VectorAttachmentViewerActivity() {

    lateinit var sessionHolder: ActiveSessionHolder
    lateinit var dataSourceFactory: AttachmentProviderFactory
    lateinit var imageContentRenderer: ImageContentRenderer
}
