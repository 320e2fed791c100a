package im.vector.app.features.media

/** What the media viewer's view model tells its screen once. */
sealed class VectorAttachmentViewerViewEvents {
    /** The media's file could not be saved. */
    data class ErrorDownloadingMedia(val error: Throwable) : VectorAttachmentViewerViewEvents()
}
