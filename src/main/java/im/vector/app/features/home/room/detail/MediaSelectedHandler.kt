/*
 * Turns a picked local media item into attachment data and sets it on the fragment's composer view
 * model as an append-or-update media action. Size, dimensions, name, content URL and MIME type are
 * copied over.
 */
package im.vector.app.features.home.room.detail

import app.composer.TimelineAction
import app.chat.ui.ComposerMedia
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

internal class MediaSelectedHandler(
    private val fragment: NativeSMSRoomTimelineFragment,
) : (LocalMedia) -> Unit {
    override fun invoke(media: LocalMedia) {
        val composer = fragment.beeperMessageComposerViewModel
        // The when has no else, so it must cover every LocalMediaType. Images get a null duration,
        // while videos pass on their own.
        val (type, duration) = when (val mediaType = media.mediaType) {
            LocalMediaType.Image -> ContentAttachmentData.Type.IMAGE to null
            is LocalMediaType.Video -> ContentAttachmentData.Type.VIDEO to mediaType.duration
        }

        val action = TimelineAction.AppendOrUpdateMediaAction(
            ComposerMedia(
                ContentAttachmentData(
                    size = media.size,
                    duration = duration,
                    height = media.height,
                    width = media.width,
                    name = media.name,
                    queryUri = media.contentUrl,
                    mimeType = media.mimeType,
                    type = type,
                ),
                true,
            ),
        )
        composer.setAction(action)
    }
}
