package com.fenlavel.sms

import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony.Sms
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import com.fenlavel.sms.provider.MessageProvider

/**
 * Sends SMS from this app as the default SMS app: each message is first stored in the phone's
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

    companion object {
        /** The broadcast the radio sends back for each part; the SMS-sent receiver takes it. */
        const val ACTION_SMS_SENT = "com.fenlavel.sms.SMS_SENT"
        const val EXTRA_URI = "uri"
    }
}
