/*
 * Sends a picked media attachment into a native SMS conversation, choosing the route from its size
 * and MIME type. invoke takes the attachment and a compression flag, starts a coroutine on the IO
 * dispatcher in the fragment's lifecycle scope, and hands off to a fragment extension that does
 * the routing. Attachments at or below the size threshold go to the SMS sender as a media message
 * to every thread recipient that has an address. After that send, the inbox preview is refreshed
 * and one tracking job is enqueued per send result. Larger attachments are sent through the room
 * service, or, when compression is requested, images are compressed and smaller videos take the
 * fragment's video-with-caption path. Each branch uses fragment members such as timelineArgs,
 * session and the send helpers, so the fragment must stay attached while the work runs.
 */
package im.vector.app.features.home.room.detail

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.fenlavel.api.MessageSendCheckpointStatus
import com.fenlavel.api.MessageSendCheckpointStep
import com.fenlavel.sms.MessageSender
import com.fenlavel.sms.provider.ChatThreadProvider
import com.fenlavel.sms.provider.InboxPreviewProvider
import com.fenlavel.sms.provider.MessageProvider
import com.fenlavel.work.SendMessageTrackingWork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import timber.log.Timber

/**
 * Holds the fragment so the handler can reach its context, lifecycle scope and send helpers, and
 * it can be passed wherever a two-argument send callback is expected.
 */
class BeeperSendMediaHandler(
    private val fragment: NativeSMSRoomTimelineFragment
) : (ContentAttachmentData, Boolean) -> Unit {
    override fun invoke(contentAttachmentData: ContentAttachmentData, compressMedia: Boolean) {
        // Built before launching because requireContext throws when the fragment is detached, so
        // that failure happens on the caller's thread rather than inside the coroutine.
        val inboxPreviewProvider = InboxPreviewProvider(fragment.requireContext())
        Timber.w("SMSMediaWithCaption sendMedia name: ${contentAttachmentData.name}")
        // The send runs off the main thread and is cancelled together with the fragment's
        // lifecycle scope.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.sendMediaAttachment(contentAttachmentData, compressMedia, inboxPreviewProvider)
        }
    }

    /**
     * Sends small attachments as MMS; larger ones are compressed or sent through the Matrix room.
     */
    private suspend fun NativeSMSRoomTimelineFragment.sendMediaAttachment(
        contentAttachmentData: ContentAttachmentData,
        compressMedia: Boolean,
        inboxPreviewProvider: InboxPreviewProvider,
    ) {
        Timber.w( "SMSMediaWithCaption sendTextMessage started on .IO")
        // This thread id keys every later step: the room send, the thread lookup, the preview
        // refresh and the send itself.
        val threadId = timelineArgs.conversationSummary.threadId
        val mimeType = contentAttachmentData.mimeType?.toString()
        Timber.w("SMSSendMedia threadid: $threadId mimetype: $mimeType")
        Timber.w("SMSMediaWithCaption threadid: $threadId mimetype: $mimeType")
        // Only the MIME prefix is checked, so "image/png" gives IMAGE, while "application/pdf" or
        // a null type gives FILE, and VOICE_MESSAGE is never chosen here.
        val mediaType = when {
            mimeType?.startsWith("image") == true -> { ContentAttachmentData.Type.IMAGE }
            mimeType?.startsWith("video") == true -> { ContentAttachmentData.Type.VIDEO }
            mimeType?.startsWith("audio") == true -> { ContentAttachmentData.Type.AUDIO }
            mimeType == null -> ContentAttachmentData.Type.FILE
            else -> { ContentAttachmentData.Type.FILE }
        }
        // The comparison is strict: a 409600-byte attachment still goes by SMS, while one of
        // 500000 bytes enters this branch.
        if (contentAttachmentData.size > 409600L) {
            if (!compressMedia) {
                Timber.d("SMSSendMedia will send an uncompressed file id: $threadId size: ${contentAttachmentData.size}")
                // Without compression, the original uri and its width, height and duration go to
                // the room; the enqueued flag only affects logging, and the method returns either
                // way.
                val enqueued = sendMediaThroughMatrixRoom(
                    threadId,
                    contentAttachmentData.queryUri,
                    contentAttachmentData.width,
                    contentAttachmentData.height,
                    contentAttachmentData.duration,
                    mediaType,
                    mimeType,
                    session.roomService()
                )
                if (enqueued) {
                    Timber.d("SMSSendMedia file enqueued to send")
                } else {
                    Timber.w("SMSSendMedia file NOT enqueued to send")
                }
                return
            } else {
                Timber.d("SMSSendMedia will need to compress id: $threadId size: ${contentAttachmentData.size}")
                when {
                    // With a null type no prefix can be checked, so the attachment is sent as a
                    // plain file with no width, height or duration.
                    mimeType == null -> {
                        val enqueued = sendMediaThroughMatrixRoom(
                            threadId,
                            contentAttachmentData.queryUri,
                            null,
                            null,
                            null,
                            ContentAttachmentData.Type.FILE,
                            mimeType,
                            session.roomService()
                        )
                        if (enqueued) {
                            Timber.d("SMSSendMedia file enqueued")
                        } else {
                            Timber.w("SMSSendMedia file NOT enqueued")
                        }
                        return
                    }
                    mimeType.startsWith("image") -> {
                        Timber.w("SMSSendMedia image mimetype -> send mms")
                        // Connectivity picks the compression helper: the link variant when data is
                        // available, the offline variant otherwise.
                        val isDataActive = isInternetAvailable(requireContext())
                        if (isDataActive) {
                            Timber.d( "SMSMediaWithCaption compressAndOfflineSendImageWithLink")
                            compressAndOfflineSendImageWithLink(threadId, contentAttachmentData)
                        } else {
                            Timber.d( "SMSMediaWithCaption compressAndOfflineSendImage")
                            compressAndOfflineSendImage(threadId, contentAttachmentData)
                        }
                        return
                    }
                    mimeType.startsWith("video") -> {
                        Timber.w("SMSSendMedia video mimetype -> send mms")
                        // Videos above 51200000 bytes skip compression and are sent as a plain
                        // file with no dimensions, and smaller ones take the caption path.
                        if (contentAttachmentData.size > 51200000L) {
                            val enqueued = sendMediaThroughMatrixRoom(
                                threadId,
                                contentAttachmentData.queryUri,
                                null,
                                null,
                                null,
                                ContentAttachmentData.Type.FILE,
                                mimeType,
                                session.roomService()
                            )
                            if (enqueued) {
                                Timber.d("SMSSendMedia file enqueued")
                            } else {
                                Timber.w("SMSSendMedia file NOT enqueued")
                            }
                        } else {
                            // This nested launch is not awaited, so the return below runs before
                            // the video send finishes.
                            lifecycleScope.launch(Dispatchers.IO) {
                                sendVideoMediaWithCaption(
                                    contentAttachmentData,
                                    threadId,
                                    contentAttachmentData.width,
                                    contentAttachmentData.height,
                                    contentAttachmentData.duration,
                                    mediaType,
                                    mimeType,
                                    inboxPreviewProvider
                                )
                            }
                        }
                        return
                    }
                    else -> {
                        // Audio and other types are not compressed and keep their detected type
                        // and metadata.
                        Timber.w("SMSSendMedia not compressing this mimetype")
                        val enqueued = sendMediaThroughMatrixRoom(
                            threadId,
                            contentAttachmentData.queryUri,
                            contentAttachmentData.width,
                            contentAttachmentData.height,
                            contentAttachmentData.duration,
                            mediaType,
                            mimeType,
                            session.roomService()
                        )
                        if (enqueued) {
                            Timber.d("SMSSendMedia file enqueued")
                        } else {
                            Timber.w("SMSSendMedia file NOT enqueued")
                        }
                        return
                    }
                }
            }
        }

        // Sending as SMS
        val path = contentAttachmentData.queryUri
        // If no thread is found for the id, the method returns without sending, refreshing the
        // preview or tracking anything.
        val thread = ChatThreadProvider(requireContext()).getThread(threadId, true) ?: return
        val sms = MessageSender(requireContext(), MessageProvider(requireContext()))
        Timber.d("SMSSendMedia befored sending $path")
        val caption = ""

        // Members whose address is null are skipped, so a thread with no addresses yields an empty
        // recipient list.
        val recipients = mutableListOf<String>()
        thread.recipients.values.forEach { member ->
            member.address?.let {
                recipients.add(it)
            }
        }
        // An empty caption and an empty Bundle are passed, and the returned results are iterated
        // below, one per sent message.
        val result = sms.sendMedia(
            caption,
            recipients,
            path,
            threadId,
            Bundle()
        )
        // The preview refresh happens only after sendMedia returns, and its callback lets the
        // fragment react to the new preview.
        inboxPreviewProvider.refreshPreview(threadId) { onInboxPreviewUpdated() }

        Timber.d("SMSSendMedia Sent $result")

        // Each result is recorded as a client-step success stamped with the current time and
        // labelled with an event message type taken from mediaType.
        result.forEach { messageSendResult ->
            SendMessageTrackingWork.enqueueWithoutInfo(
                requireContext(),
                messageSendResult,
                MessageSendCheckpointStep.CLIENT,
                System.currentTimeMillis(),
                MessageSendCheckpointStatus.SUCCESS,
                when (mediaType) {
                    ContentAttachmentData.Type.FILE -> { "m.file" }
                    ContentAttachmentData.Type.IMAGE -> { "m.image" }
                    ContentAttachmentData.Type.VIDEO -> { "m.video" }
                    // The when must be exhaustive, so VOICE_MESSAGE shares the audio label even
                    // though the mapping above never produces it.
                    ContentAttachmentData.Type.AUDIO,
                    ContentAttachmentData.Type.VOICE_MESSAGE -> { "m.audio" }
                }
            )
        }
    }
}
