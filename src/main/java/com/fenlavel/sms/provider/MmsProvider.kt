package com.fenlavel.sms.provider

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Telephony.Mms
import com.fenlavel.sms.commands.TimeSeconds
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.commands.outgoing.MessageStatus

/** Reads MMS rows, their parts and sender from the telephony provider. Its dates are in seconds. */
class MmsProvider(private val context: Context) {

    fun getMessage(uri: Uri): Message? = query(uri, null, null, null).firstOrNull()

    fun getMessages(limit: Int, thread: Long): List<Message> =
        query(Mms.CONTENT_URI, "${Mms.THREAD_ID} = ?", arrayOf(thread.toString()), "${Mms.DATE} DESC LIMIT $limit")

    fun getMessagesBefore(thread: Long, timestamp: TimeSeconds, limit: Int): List<Message> =
        query(
            Mms.CONTENT_URI,
            "${Mms.THREAD_ID} = ? AND ${Mms.DATE} < ?",
            arrayOf(thread.toString(), timestamp.value.toLong().toString()),
            "${Mms.DATE} DESC LIMIT $limit"
        )

    fun getMessagesAfter(thread: Long, timestamp: TimeSeconds): List<Message> =
        query(
            Mms.CONTENT_URI,
            "${Mms.THREAD_ID} = ? AND ${Mms.DATE} > ?",
            arrayOf(thread.toString(), timestamp.value.toLong().toString()),
            "${Mms.DATE} ASC"
        )

    fun getLastMessage(thread: Long): Message? = getMessages(1, thread).firstOrNull()

    private fun query(uri: Uri, selection: String?, args: Array<String>?, order: String?): List<Message> =
        context.contentResolver.query(uri, null, selection, args, order)?.use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toMessage() else null }.toList()
        }.orEmpty()

    private fun Cursor.toMessage(): Message {
        val id = getLong(getColumnIndexOrThrow(Mms._ID))
        val thread = getLong(getColumnIndexOrThrow(Mms.THREAD_ID))
        val box = getInt(getColumnIndexOrThrow(Mms.MESSAGE_BOX))
        val fromMe = box != Mms.MESSAGE_BOX_INBOX
        val text = StringBuilder()
        val attachments = mutableListOf<Message.Attachment>()
        context.contentResolver.query(Uri.parse("content://mms/part"), null, "${Mms.Part.MSG_ID} = ?", arrayOf(id.toString()), null)
            ?.use { parts ->
                while (parts.moveToNext()) {
                    val type = parts.getString(parts.getColumnIndexOrThrow(Mms.Part.CONTENT_TYPE))
                    when (type) {
                        "application/smil" -> Unit
                        "text/plain" -> text.append(parts.getString(parts.getColumnIndexOrThrow(Mms.Part.TEXT)).orEmpty())
                        else -> attachments += Message.Attachment(
                            path_on_disk = "content://mms/part/" + parts.getLong(parts.getColumnIndexOrThrow(Mms.Part._ID)),
                            mime_type = type,
                            file_name = parts.getString(parts.getColumnIndexOrThrow(Mms.Part.CONTENT_LOCATION)),
                        )
                    }
                }
            }
        return Message(
            guid = "mms_$id",
            rowId = id,
            thread_id = thread,
            chat_guid = thread.toString(),
            sender_guid = if (fromMe) null else sender(id),
            text = text.toString(),
            timestamp = TimeSeconds(getLong(getColumnIndexOrThrow(Mms.DATE)).toDouble()),
            is_from_me = fromMe,
            is_mms = true,
            is_read = getInt(getColumnIndexOrThrow(Mms.READ)) == 1,
            messageStatus = when (box) {
                Mms.MESSAGE_BOX_FAILED -> MessageStatus.Failed
                Mms.MESSAGE_BOX_OUTBOX -> MessageStatus.Waiting
                else -> MessageStatus.Sent
            },
            attachments = attachments,
        )
    }

    /** The "from" address (PDU type 137) of an MMS. */
    private fun sender(id: Long): String? =
        context.contentResolver.query(Uri.parse("content://mms/$id/addr"), null, "${Mms.Addr.TYPE} = 137", null, null)
            ?.use { if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(Mms.Addr.ADDRESS)) else null }
}
