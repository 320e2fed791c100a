package im.vector.app.features.share

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

/** Content another app shared into this one, carried to the conversation it is sent to. */
interface SharedData : Parcelable {

    /** Shared text. */
    @Parcelize
    data class Text(val text: String) : SharedData

    /** Shared files, as the room's attachments. */
    @Parcelize
    data class Attachments(val attachmentData: List<ContentAttachmentData>) : SharedData
}
