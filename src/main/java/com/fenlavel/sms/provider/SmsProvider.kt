package com.fenlavel.sms.provider

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Telephony.Sms
import com.fenlavel.sms.commands.TimeSeconds
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.commands.outgoing.MessageStatus

/** Reads SMS rows from the telephony provider. Its dates are in milliseconds. */
class SmsProvider(private val context: Context) {

    fun getMessage(uri: Uri): Message? = query(uri, null, null, null).firstOrNull()

    fun getMessages(limit: Int, thread: Long): List<Message> =
        query(Sms.CONTENT_URI, "${Sms.THREAD_ID} = ?", arrayOf(thread.toString()), "${Sms.DATE} DESC LIMIT $limit")

    fun getMessagesBefore(thread: Long, timestampMillis: Double, limit: Int): List<Message> =
        query(
            Sms.CONTENT_URI,
            "${Sms.THREAD_ID} = ? AND ${Sms.DATE} < ?",
            arrayOf(thread.toString(), timestampMillis.toLong().toString()),
            "${Sms.DATE} DESC LIMIT $limit"
        )

    fun getMessagesAfter(thread: Long, timestampMillis: Double): List<Message> =
        query(
            Sms.CONTENT_URI,
            "${Sms.THREAD_ID} = ? AND ${Sms.DATE} > ?",
            arrayOf(thread.toString(), timestampMillis.toLong().toString()),
            "${Sms.DATE} ASC"
        )

    fun getLastMessage(thread: Long): Message? = getMessages(1, thread).firstOrNull()

    private fun query(uri: Uri, selection: String?, args: Array<String>?, order: String?): List<Message> =
        context.contentResolver.query(uri, null, selection, args, order)?.use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toMessage() else null }.toList()
        }.orEmpty()

    private fun Cursor.toMessage(): Message {
        val id = getLong(getColumnIndexOrThrow(Sms._ID))
        val thread = getLong(getColumnIndexOrThrow(Sms.THREAD_ID))
        val type = getInt(getColumnIndexOrThrow(Sms.TYPE))
        val fromMe = type != Sms.MESSAGE_TYPE_INBOX
        return Message(
            guid = "sms_$id",
            rowId = id,
            thread_id = thread,
            chat_guid = thread.toString(),
            sender_guid = if (fromMe) null else getString(getColumnIndexOrThrow(Sms.ADDRESS)),
            text = getString(getColumnIndexOrThrow(Sms.BODY)).orEmpty(),
            timestamp = TimeSeconds.fromMillis(getLong(getColumnIndexOrThrow(Sms.DATE))),
            is_from_me = fromMe,
            is_mms = false,
            is_read = getInt(getColumnIndexOrThrow(Sms.READ)) == 1,
            messageStatus = when (type) {
                Sms.MESSAGE_TYPE_FAILED -> MessageStatus.Failed
                Sms.MESSAGE_TYPE_OUTBOX, Sms.MESSAGE_TYPE_QUEUED -> MessageStatus.Waiting
                else -> MessageStatus.Sent
            },
        )
    }
}
