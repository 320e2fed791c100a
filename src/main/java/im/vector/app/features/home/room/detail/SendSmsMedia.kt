/*
 * Sends a compressed video to a conversation thread and picks the route by the compressed file's
 * size. Small files go out as MMS through MessageSender to the thread's recipient addresses, and
 * the thread's inbox preview is then refreshed. Larger files are handed to
 * sendMediaThroughMatrixRoom together with the original URI and media metadata. Compression must
 * succeed first; otherwise the function returns without sending anything.
 */
package im.vector.app.features.home.room.detail

import android.net.Uri
import android.os.Bundle
import com.fenlavel.sms.MessageSender
import com.fenlavel.sms.provider.ChatThreadProvider
import com.fenlavel.sms.provider.InboxPreviewProvider
import com.fenlavel.sms.provider.MessageProvider
import com.fenlavel.sms.provider.toInboxPreviewCache
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import timber.log.Timber

internal suspend fun NativeSMSRoomTimelineFragment.sendSmsMedia(
    contentAttachmentData: ContentAttachmentData,
    id: Long,
    fileWidth: Long?,
    fileHeight: Long?,
    duration: Long?,
    type: ContentAttachmentData.Type,
    mimetype: String,
    provider: InboxPreviewProvider,
) {
    // Any compression result other than Success ends the call with nothing sent and nothing
    // logged.
    val smsCompressedVideo = compressSMSVideo(contentAttachmentData.queryUri, null)
    if (smsCompressedVideo !is NativeSMSRoomTimelineFragment.SMSVideoCompressionResult.Success) {
        return
    }

    // This is a byte limit compared against File.length(). A 300000-byte file takes the MMS
    // branch, while a 500000-byte file goes to the room.
    val mmsCompressedVideo = 409600L

    // Small enough videos go through MMS, bigger ones through the Matrix room
    if (smsCompressedVideo.compressedFile.length() <= mmsCompressedVideo) {
        Timber.e("SMSSendMedia send compressed video file through MMS: ${smsCompressedVideo.compressedFile.length()}")

        val context = requireContext()
        val chatThreadProvider = ChatThreadProvider(context)
        val threadProvider = chatThreadProvider.getThread(id, true)
        // When no thread exists for id, the MMS branch does nothing: there is no send and no
        // preview update.
        if (threadProvider != null) {
            Timber.e("SMSSendMedia SMSCompr. sending message to thread: ${threadProvider.id}")
            val messageContext = requireContext()
            val messageProvider = MessageProvider(messageContext)
            val senderContext = requireContext()
            val sender = MessageSender(senderContext, messageProvider)
            val caption = ""
            val recipients = ArrayList<kotlin.String>()
            // Recipients with a null address are skipped, so a thread with three recipients, one
            // of them lacking an address, sends to two.
            for (item in threadProvider.recipients.values) {
                val address = item.address
                if (address != null) {
                    recipients.add(address)
                }
            }
            sender.sendMedia(
                caption,
                recipients,
                Uri.fromFile(smsCompressedVideo.compressedFile),
                id,
                Bundle(),
            )
            // Refreshes the thread's inbox preview after the send call by mapping the message it
            // is given through toInboxPreviewCache.
            provider.update(id) { message ->
                message.toInboxPreviewCache(requireContext())
            }
        }
    } else {
        Timber.e("SMSSendMedia SMSCompr. -> Sending big video file through matrix. Length: ${smsCompressedVideo.compressedFile.length()}")
        // The room branch passes the uncompressed queryUri rather than the compressed file, along
        // with the caller's dimensions, duration, type and mimetype.
        val threadId = sendMediaThroughMatrixRoom(
            id,
            contentAttachmentData.queryUri,
            fileWidth,
            fileHeight,
            duration,
            type,
            mimetype,
            session.roomService(),
        )

        // A false result only logs a warning, and either outcome then ends the function.
        if (!threadId) {
            Timber.w("SMSSendMedia file NOT enqueued")
            return
        }

        Timber.d("SMSSendMedia file enqueued")
    }
}
