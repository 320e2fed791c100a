/*
 * Pairs one composer attachment with whether its media should be compressed.
 */
package app.chat.ui

import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

data class ComposerMedia(
    val attachmentData: ContentAttachmentData,
    val compressMedia: Boolean
)
