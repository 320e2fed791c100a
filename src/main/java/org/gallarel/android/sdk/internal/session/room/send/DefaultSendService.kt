package org.gallarel.android.sdk.internal.session.room.send

import app.factories.SessionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.room.model.message.PollType
import org.gallarel.android.sdk.api.session.room.send.SendService
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore
import timber.log.Timber
import java.util.concurrent.atomic.AtomicLong

/**
 * Sends events to the room [roomId] in the session's scope, each with a transaction id of its own.
 */
internal class DefaultSendService(
        private val roomId: String,
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext,
        private val sessionScope: CoroutineScope
) : SendService {

    override fun sendEvent(eventType: String, content: Map<String, Any>?) {
        val txnId = "${System.currentTimeMillis()}.${txnCounter.incrementAndGet()}"
        sessionScope.launch {
            try {
                executeRequest(globalErrorReceiver) {
                    roomAPI.send(roomId, eventType, txnId, content.orEmpty())
                }
            } catch (failure: Failure) {
                Timber.w(failure, "Sending $eventType to $roomId failed")
            }
        }
    }

    override fun sendPoll(pollType: PollType, question: String, options: List<String>) {
        val answers = options.mapIndexed { index, option -> mapOf("id" to "$index-$option", TEXT to option) }
        val kind = when (pollType) {
            PollType.DISCLOSED -> "org.matrix.msc3381.poll.disclosed"
            PollType.UNDISCLOSED -> "org.matrix.msc3381.poll.undisclosed"
        }
        val fallback = (listOf(question) + options.mapIndexed { index, option -> "${index + 1}. $option" }).joinToString("\n")
        sendEvent(POLL_START, mapOf(
                POLL_START to mapOf(
                        "question" to mapOf(TEXT to question),
                        "kind" to kind,
                        "max_selections" to 1,
                        "answers" to answers
                ),
                TEXT to fallback
        ))
    }

    private companion object {
        const val POLL_START = "org.matrix.msc3381.poll.start"
        const val TEXT = "org.matrix.msc1767.text"
        val txnCounter = AtomicLong()
    }
}
