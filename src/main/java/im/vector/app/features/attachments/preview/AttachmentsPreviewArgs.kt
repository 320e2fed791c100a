package im.vector.app.features.attachments.preview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

/**
 * The attachments to show before they are sent. The screen offers to compress them when [canCompress] and they are
 * [compressible]; the choice starts at [compressMedia].
 */
@Parcelize
data class AttachmentsPreviewArgs(
        val attachments: List<ContentAttachmentData>,
        val canCompress: Boolean,
        val compressMedia: Boolean = false,
        val compressible: Boolean = true
) : Parcelable
