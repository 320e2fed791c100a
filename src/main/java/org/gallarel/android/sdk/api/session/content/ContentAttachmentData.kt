package org.gallarel.android.sdk.api.session.content

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A local file to be sent as an attachment: where to read it and what it is.
 */
@Parcelize
data class ContentAttachmentData(
        val size: Long = 0,
        /** In milliseconds, for audio and video. */
        val duration: Long? = 0,
        val height: Long? = 0,
        val width: Long? = 0,
        val name: String? = null,
        val queryUri: Uri,
        val mimeType: String?,
        val type: Type
) : Parcelable {

    enum class Type {
        FILE,
        IMAGE,
        AUDIO,
        VIDEO,
        VOICE_MESSAGE
    }
}
