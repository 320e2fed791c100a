/*
 * Converts a bridge thread with two recipients to an inbox conversation summary and checks each
 * field it carries over.
 */
package com.fenlavel.ui.compose.screen.inbox

import app.bridge.store.BridgeThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToConversationSummaryTest {

    @Test
    fun threadBecomesTheInboxSummary() {
        val thread = BridgeThread(
            id = 42,
            recipients = mapOf(7L to BridgeThread.Recipient("+1555", "alice", index = 0), 9L to BridgeThread.Recipient("+1666", null, index = 1)),
            guid = "see you",
            timestamp = 1_700_000_000_000,
        )

        // dbUnread set to true is expected to come back as hasUnread.
        val summary = thread.toConversationSummary(dbUnread = true)

        assertEquals(42L, summary.threadId)
        assertEquals("alice, +1666", summary.name)
        assertEquals("see you", summary.lastMessage)
        assertEquals(1_700_000_000_000, summary.timestamp)
        // The first letter is the name's first character uppercased.
        assertEquals("A", summary.firstLetter)
        assertTrue(summary.hasUnread)
        assertEquals(listOf("+1555", "+1666"), summary.recipients.map { it.address })
        assertEquals(listOf("alice", "+1666"), summary.recipients.map { it.name })
    }
}
