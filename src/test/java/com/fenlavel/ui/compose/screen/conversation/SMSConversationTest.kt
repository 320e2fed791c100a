/*
 * Renders the SMS conversation for a fixed loaded state in a plain activity. It checks that the
 * contact's name, both day headers and both message texts appear in the Compose semantics tree.
 */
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
import im.vector.app.test.composeRoot
import im.vector.app.test.texts
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SMSConversationTest {
    /**
     * Builds a message in thread 42 whose id string "sms_<id>" matches the keys listed in the
     * state and whose body is "text <id>".
     */
    private fun message(id: Int, seconds: Double) =
        UIMessage(Message("sms_$id", id.toLong(), 42, "42", "+15551234567", "text $id", TimeSeconds(seconds), false, false, true, null))

    @Test
    fun aThreadShowsItsContactsItsDaysAndItsMessagesAsRows() {
        val summary = SmsConversationSummary(42, "Ann", "text 2", 0, "A", null, null, false,
            listOf(SmsChatMember(null, "+15551234567", "Ann Smith")))
        val days = listOf(MessagesGroupedByDay(listOf(message(1, 100.0)), "Monday"), MessagesGroupedByDay(listOf(message(2, 200.0)), "Tuesday"))
        // The item keys interleave each day header with its messages' ids, in display order.
        val state = ConversationState.Loaded(summary, listOf("Monday", "sms_1", "Tuesday", "sms_2"), days, null, 0)
        // Formats any timestamp as its plain number, so the output depends on neither locale nor
        // clock.
        val formatter = object : DateFormatter {
            override fun format(ts: Long?, dateFormatKind: DateFormatKind) = ts.toString()
        }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // All callbacks are no-ops; only what is drawn from the state is checked.
            SMSConversation(state, false, {}, {}, {}, { _, _, _ -> }, { _, _, _ -> }, formatter, null, null)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val texts = activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        // containsAll allows other texts on screen; the full list becomes the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("Ann Smith", "Monday", "Tuesday", "text 1", "text 2")))
    }
}
