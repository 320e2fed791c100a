package im.vector.app.features.attachments

import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

/** Pictures and videos can be shown before they are sent. */
val ContentAttachmentData.isPreviewable: Boolean
    get() = type == ContentAttachmentData.Type.IMAGE || type == ContentAttachmentData.Type.VIDEO
