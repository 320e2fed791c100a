/*
 * Declares a task contract that takes a room, an event and a reaction and yields a nullable
 * redaction event id; both data classes override toString with short Params/Result labels.
 */
package app.event.task

import org.gallarel.android.sdk.internal.task.Task

interface RedactReactionTask : Task<RedactReactionTask.RedactReactionParams, RedactReactionTask.RedactReactionResult> {
    data class RedactReactionParams(
        val roomId: String,
        val eventId: String,
        val reaction: String
    ) {

        override fun toString(): String = "Params(roomId=$roomId, eventId=$eventId, reaction=$reaction)"
    }

    data class RedactReactionResult(
        val redactEventId: String?
    ) {

        override fun toString(): String = "Result(redactEventId=$redactEventId)"
    }
}
