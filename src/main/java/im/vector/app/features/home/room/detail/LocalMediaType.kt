/*
 * Tells images from videos; only a video carries a duration, in milliseconds.
 */
package im.vector.app.features.home.room.detail

sealed class LocalMediaType {
    object Image : LocalMediaType()
    data class Video(val duration: Long) : LocalMediaType()
}
