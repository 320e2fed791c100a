/*
 * Passes a Reply composer mode through the text-changed, quote, edit and regular reducers in turn,
 * each built with its argument and applied to the previous mode. It checks which of event and text
 * each transition keeps.
 */
package com.fenlavel.features.room.conversation

import android.text.SpannableString
import app.composer.ComposerMode
import app.composer.TextFieldState
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposerModeReducersTest {

    /**
     * Two distinct events so the quoted event can be told apart from the replied one; the escaped
     * $ keeps the ids literal.
     */
    private val event = TimelineEvent(Event(type = "m.room.message", eventId = "\$reply"), "\$reply")
    private val other = TimelineEvent(Event(type = "m.room.message", eventId = "\$quote"), "\$quote")

    private fun text(value: String) = TextFieldState(SpannableString(value))

    @Test
    fun typingKeepsTheRepliedEventAndQuotingKeepsTheTextWhileRegularDropsTheEvent() {
        val replying = ComposerMode.Reply(event, text("hel"))

        // A text change keeps the Reply mode and its event and takes the new text.
        val typed = OnTextChangedReducer(text("hello"))(replying) as ComposerMode.Reply
        assertEquals(event, typed.timelineEvent)
        assertEquals("hello", typed.textFieldState.text.toString())

        // Quoting takes the new event but keeps the typed text.
        val quoting = SetQuoteReducer(other)(typed) as ComposerMode.Quote
        assertEquals(other, quoting.timelineEvent)
        assertEquals("hello", quoting.textFieldState.text.toString())

        // Edit replaces both event and text.
        val editing = SetEditReducer(event, text("edited"))(quoting)
        assertEquals(event, (editing as ComposerMode.Edit).timelineEvent)
        assertEquals("edited", editing.textFieldState.text.toString())

        // Only the resulting mode's class is checked.
        val regular = SetRegularReducer(text(""))(editing)
        assertEquals(ComposerMode.Regular::class, regular::class)
    }
}
