/*
 * Saves an outgoing message's attachment through saveMedia. It uses the file at the attachment's
 * disk path, its file name and MIME type, the fragment's notifier and the clock's current time.
 */
package im.vector.app.features.home.room.detail

import android.content.Context
import com.fenlavel.sms.commands.outgoing.Message
import im.vector.app.core.utils.saveMedia
import java.io.File

internal suspend fun NativeSMSRoomTimelineFragment._open(context: Context, attachment: Message.Attachment) {
    val file = File(attachment.path_on_disk)
    val mimeType = attachment.mime_type
    saveMedia(attachment.file_name, mimeType, context, file, beeperNotifier, clock.epochMillis())
}
