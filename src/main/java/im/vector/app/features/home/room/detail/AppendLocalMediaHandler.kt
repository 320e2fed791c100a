/*
 * Turns a picked LocalMedia into a composer attachment. It copies the media's name, size,
 * dimensions, content URI and MIME type into ContentAttachmentData, wraps that in ComposerMedia
 * with compression on, and hands it to the fragment's composer view model as an append-or-update
 * action.
 */
package im.vector.app.features.home.room.detail

import app.chat.ui.ComposerMedia
import app.composer.TimelineAction
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

/**
 * Converts LocalMedia to TimelineAction and appends to composer.
 */
internal class AppendLocalMediaHandler(private val fragment: BeeperTimelineFragment) {
    operator fun invoke(media: LocalMedia) {
        with(media) {
            fragment.beeperMessageComposerViewModel.setAction(
                TimelineAction.AppendOrUpdateMediaAction(
                    ComposerMedia(
                        attachmentData = ContentAttachmentData(
                            name = name,
                            width = width,
                            height = height,
                            queryUri = contentUrl,
                            mimeType = mimeType,
                            type = when (mediaType) {
                                // Image is matched as a single value and Video by type. The
                                // duration comes from a safe cast, so it is null for images and is
                                // filled only for videos.
                                LocalMediaType.Image -> ContentAttachmentData.Type.IMAGE
                                is LocalMediaType.Video -> ContentAttachmentData.Type.VIDEO
                            },
                            duration = (mediaType as? LocalMediaType.Video)?.duration,
                            size = size,
                        ),
                        compressMedia = true,
                    )
                )
            )
        }
    }
}
