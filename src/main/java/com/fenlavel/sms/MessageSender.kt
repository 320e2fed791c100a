package com.fenlavel.sms

import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony.Mms
import android.provider.Telephony.Sms
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.google.android.mms.pdu_alt.EncodedStringValue
import com.google.android.mms.pdu_alt.PduBody
import com.google.android.mms.pdu_alt.PduComposer
import com.google.android.mms.pdu_alt.PduPart
import com.google.android.mms.pdu_alt.SendReq
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import com.fenlavel.sms.provider.MessageProvider
import java.io.File

/**
 * Sends SMS and MMS from this app as the default SMS app: each message is first stored in the phone's
 * outbox, then handed to the radio of the default SMS subscription in as many parts as its length
 * needs; the radio's answer comes
 * back to the sent receiver with the stored row in the "uri" extra.
 */
class MessageSender(private val context: Context, messageProvider: MessageProvider) {

    /**
     * Sends [text] to each of [recipients] in thread [threadId]; gives, per recipient, the URI of
     * the stored message, or null when the store refused it and nothing was sent.
     */
    fun sendText(text: String, recipients: List<String>, threadId: Long): List<Uri?> =
        recipients.map { address ->
            val uri = context.contentResolver.insert(Sms.Outbox.CONTENT_URI, ContentValues().apply {
                put(Sms.THREAD_ID, threadId)
                put(Sms.ADDRESS, address)
                put(Sms.BODY, text)
                put(Sms.DATE, System.currentTimeMillis())
                put(Sms.READ, 1)
                put(Sms.SEEN, 1)
                put(Sms.TYPE, Sms.MESSAGE_TYPE_OUTBOX)
            }) ?: return@map null
            @Suppress("DEPRECATION")
            val smsManager = SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId())
            val parts = smsManager.divideMessage(text)
            val sentIntents = ArrayList(parts.indices.map { part ->
                PendingIntent.getBroadcast(
                    context,
                    "$uri#$part".hashCode(),
                    Intent(ACTION_SMS_SENT).setPackage(context.packageName).putExtra(EXTRA_URI, uri.toString()),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            })
            smsManager.sendMultipartTextMessage(address, null, parts, sentIntents, null)
            uri
        }

    /**
     * Sends the content of [uri] by one MMS to all [recipients] of thread [threadId], with [text] as
     * its caption when not empty: the message is stored in the phone's outbox with its parts and
     * addresses, and its send request (an M-Send.req PDU) goes to the radio of the default SMS
     * subscription with the carrier settings [configOverrides]; the radio's answer comes back to the
     * MMS-sent receiver with the stored row in the "content_uri" extra. Gives the stored message's
     * URI, none when the store refused it and nothing was sent.
     */
    fun sendMedia(text: String, recipients: List<String>, uri: Uri, threadId: Long, configOverrides: Bundle): List<Uri> {
        val resolver = context.contentResolver
        val data = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return emptyList()
        val mimeType = resolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
            ?: "application/octet-stream"
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "attachment"
        val messageUri = resolver.insert(Mms.Outbox.CONTENT_URI, ContentValues().apply {
            put(Mms.THREAD_ID, threadId)
            put(Mms.DATE, System.currentTimeMillis() / 1000)
            put(Mms.READ, 1)
            put(Mms.SEEN, 1)
            put(Mms.MESSAGE_BOX, Mms.MESSAGE_BOX_OUTBOX)
            put(Mms.MESSAGE_TYPE, MESSAGE_TYPE_SEND_REQ)
            put(Mms.CONTENT_TYPE, CONTENT_TYPE_MULTIPART_MIXED)
        }) ?: return emptyList()
        val id = messageUri.lastPathSegment
        (listOf(ADDRESS_INSERT_TOKEN to ADDRESS_FROM) + recipients.map { it to ADDRESS_TO }).forEach { (address, type) ->
            resolver.insert(Uri.parse("content://mms/$id/addr"), ContentValues().apply {
                put(Mms.Addr.ADDRESS, address)
                put(Mms.Addr.TYPE, type)
                put(Mms.Addr.CHARSET, CHARSET_UTF8)
            })
        }
        if (text.isNotEmpty()) {
            resolver.insert(Uri.parse("content://mms/$id/part"), ContentValues().apply {
                put(Mms.Part.CONTENT_TYPE, "text/plain")
                put(Mms.Part.CHARSET, CHARSET_UTF8)
                put(Mms.Part.TEXT, text)
            })
        }
        resolver.insert(Uri.parse("content://mms/$id/part"), ContentValues().apply {
            put(Mms.Part.CONTENT_TYPE, mimeType)
            put(Mms.Part.CONTENT_LOCATION, name)
            put(Mms.Part.NAME, name)
        })?.let { part -> resolver.openOutputStream(part)?.use { it.write(data) } }

        val pdu = File(context.cacheDir, "mms/$id.pdu").apply {
            parentFile?.mkdirs()
            writeBytes(sendRequest(text, recipients, mimeType, name, data))
        }
        val sentIntent = PendingIntent.getBroadcast(
            context,
            messageUri.hashCode(),
            Intent(ACTION_MMS_SENT).setPackage(context.packageName).putExtra(EXTRA_CONTENT_URI, messageUri.toString()),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        @Suppress("DEPRECATION")
        SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId()).sendMultimediaMessage(
            context,
            FileProvider.getUriForFile(context, context.packageName + ".fileProvider", pdu),
            null,
            configOverrides,
            sentIntent,
        )
        return listOf(messageUri)
    }

    /** The M-Send.req PDU of an MMS, made by the MMS library: the caption (UTF-8 text) and the media part named [name]. */
    private fun sendRequest(text: String, recipients: List<String>, mimeType: String, name: String, data: ByteArray): ByteArray {
        val body = PduBody()
        if (text.isNotEmpty()) {
            body.addPart(PduPart().apply {
                contentType = "text/plain".toByteArray(); charset = CHARSET_UTF8; contentLocation = "text.txt".toByteArray(); this.data = text.toByteArray()
            })
        }
        body.addPart(PduPart().apply { contentType = mimeType.toByteArray(); contentLocation = name.toByteArray(); this.name = name.toByteArray(); this.data = data })
        val request = SendReq().apply {
            setTo(recipients.map { EncodedStringValue(it) }.toTypedArray())
            contentType = CONTENT_TYPE_MULTIPART_MIXED.toByteArray()
            setBody(body)
        }
        return PduComposer(context, request).make()
    }

    companion object {
        /** The broadcast the radio sends back for each part; the SMS-sent receiver takes it. */
        const val ACTION_SMS_SENT = "com.fenlavel.sms.SMS_SENT"
        const val EXTRA_URI = "uri"

        /** The broadcast the radio sends back for an MMS; the MMS-sent receiver takes it. */
        const val ACTION_MMS_SENT = "com.fenlavel.sms.MMS_SENT"
        const val EXTRA_CONTENT_URI = "content_uri"

        private const val MESSAGE_TYPE_SEND_REQ = 0x80
        private const val CONTENT_TYPE_MULTIPART_MIXED = "application/vnd.wap.multipart.mixed"
        private const val CHARSET_UTF8 = 106
        private const val ADDRESS_INSERT_TOKEN = "insert-address-token"
        private const val ADDRESS_FROM = 137
        private const val ADDRESS_TO = 151
    }
}
