package org.gallarel.android.sdk.internal.session.room.typing

import org.gallarel.android.sdk.internal.task.Task

interface SendTypingTask : Task<SendTypingTask.Params, Unit> {
    /**
     * [typingTimeoutMillis] is how long the server shows the user as typing; it goes only with
     * isTyping = true.
     */
    data class Params(
            val roomId: String,
            val isTyping: Boolean,
            val typingTimeoutMillis: Int = 30_000
    )
}
