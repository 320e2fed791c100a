package com.fenlavel.ui.compose.screen.conversation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.sms.SmsChatMember
import app.sms.SmsConversationSummary
import app.ui.text.ConversationState
import app.ui.text.MessagesGroupedByDay
import app.ui.text.UIMessage
import com.fenlavel.sms.commands.TimeSeconds
import com.fenlavel.sms.commands.outgoing.Message
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.test.clickNode
import im.vector.app.test.composeRoot
import im.vector.app.test.texts
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SMSConversationTest {
    private fun message(id: Int, seconds: Double) =
        UIMessage(Message("sms_$id", id.toLong(), 42, "42", "+15551234567", "text $id", TimeSeconds(seconds), false, false, true, null))

    @Test
    fun aThreadShowsItsContactsItsDaysAndItsMessagesAsRows() {
        val summary = SmsConversationSummary(42, "Ann", "text 2", 0, "A", null, null, false,
            listOf(SmsChatMember(null, "+15551234567", "Ann Smith")))
        val days = listOf(MessagesGroupedByDay(listOf(message(1, 100.0)), "Monday"), MessagesGroupedByDay(listOf(message(2, 200.0)), "Tuesday"))
        val state = ConversationState.Loaded(summary, listOf("Monday", "sms_1", "Tuesday", "sms_2"), days, null, 0)
        val formatter = object : DateFormatter {
            override fun format(ts: Long?, dateFormatKind: DateFormatKind) = ts.toString()
        }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SMSConversation(state, false, {}, {}, {}, { _, _, _ -> }, { _, _, _ -> }, formatter, null, null)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val texts = activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Ann Smith", "Monday", "Tuesday", "text 1", "text 2")))
    }

    @Test
    fun aTapOnAnMmsRowOpensItsAttachmentWithTheChatsNameAndTheMessagesTime() {
        val summary = SmsConversationSummary(42, "Ann", "photo", 0, "A", null, null, false,
            listOf(SmsChatMember(null, "+15551234567", "Ann Smith")))
        val attachment = Message.Attachment("/cache/cat.png", "image/png", "cat.png")
        val mms = UIMessage(Message("mms_3", 3, 42, "42", "+15551234567", "photo", TimeSeconds(300.0), false, true, true, null, listOf(attachment)))
        val state = ConversationState.Loaded(summary, listOf("Monday", "mms_3"), listOf(MessagesGroupedByDay(listOf(mms), "Monday")), null, 0)
        val formatter = object : DateFormatter {
            override fun format(ts: Long?, dateFormatKind: DateFormatKind) = "$dateFormatKind $ts"
        }
        var opened: Triple<Message.Attachment, String, String>? = null

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SMSConversation(state, false, {}, {}, {}, { file, chat, time -> opened = Triple(file, chat, time) }, { _, _, _ -> }, formatter, null, null)
        }
        activity.clickNode { "photo" in it.texts() }

        assertEquals(Triple(attachment, "Ann", "DATE_AND_TIME_WITHOUT_ABBREVIATION 300000"), opened)
    }
}
