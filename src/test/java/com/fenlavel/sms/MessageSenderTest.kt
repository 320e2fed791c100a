/*
 * Sends a long text through MessageSender.sendText with FakeSmsStore registered as the "sms"
 * provider. The test checks that exactly one message is stored and that one multipart send was
 * captured by Robolectric's SmsManager shadow. Every part's sent intent must point back to that
 * stored message.
 */
package com.fenlavel.sms

import android.content.Context
import android.provider.Telephony.Sms
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import androidx.test.core.app.ApplicationProvider
import app.backfill.FakeSmsStore
import com.fenlavel.sms.commands.outgoing.MessageStatus
import com.fenlavel.sms.provider.MessageProvider
import com.fenlavel.sms.provider.SmsProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageSenderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aLongTextIsStoredOnceAndSentInPartsThatReportOnTheStoredMessage() {
        Robolectric.setupContentProvider(FakeSmsStore::class.java, "sms")
        // Worked: 45 characters repeated 5 times gives 225, more than the 160 a single GSM 7-bit
        // SMS holds, so the text is split into 2 parts of at most 153 characters each.
        val text = "The quick brown fox jumps over the lazy dog. ".repeat(5)

        // One recipient yields one URI. The element type is nullable, hence the !!.
        val uri = MessageSender(context, MessageProvider(context)).sendText(text, listOf("+15551234567"), 42).single()!!

        val stored = SmsProvider(context).getMessage(uri)!!
        assertEquals(text, stored.text)
        assertEquals(MessageStatus.Waiting, stored.messageStatus)
        @Suppress("DEPRECATION")
        val sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId())).lastSentMultipartTextMessageParams
        assertEquals("+15551234567", sent.destinationAddress)
        assertEquals(2, sent.parts.size)
        // Joining the parts in order must give back the text exactly, so no characters are lost or
        // added at the split.
        assertEquals(text, sent.parts.joinToString(""))
        // Every part carries the same stored message URI, so the report for any one part refers to
        // the single stored message.
        sent.sentIntents.forEach {
            val intent = shadowOf(it).savedIntent
            assertEquals(MessageSender.ACTION_SMS_SENT, intent.action)
            assertEquals(uri.toString(), intent.getStringExtra("uri"))
        }
    }
}
