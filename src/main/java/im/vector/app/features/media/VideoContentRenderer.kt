package im.vector.app.features.media

/**
 * The videos of messages. Only the description of a message's video is written: the player is not in the tree.
 */
class VideoContentRenderer {

    /** A video of a message: its event, its name and type, its content address and the image shown for it. */
    data class Data(
            val eventId: String,
            val filename: String,
            val mimeType: String?,
            val url: String?,
            val thumbnailMediaData: ImageContentRenderer.Data
    )
}
