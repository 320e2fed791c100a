package media

/** The size an image or a video is shown at in the timeline, in pixels. */
data class MediaSize(val width: Int, val height: Int)
