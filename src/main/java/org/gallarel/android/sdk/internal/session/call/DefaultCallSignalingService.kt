/*
 * Keeps the session's calls in one shared map keyed by call id and turns room events into call
 * state. Calls made here send their invite, answer, candidates and hangup as room events through
 * the room's send service. Other users' events arrive through a coroutine that collects every sync
 * response and passes each joined-room timeline event to onCallEvent. onCallEvent updates the
 * matching call and notifies the registered listeners. Each change of a call's state notifies that
 * call's own state listeners.
 */
package org.gallarel.android.sdk.internal.session.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.call.CallAnswerContent
import org.gallarel.android.sdk.api.session.call.CallCandidate
import org.gallarel.android.sdk.api.session.call.CallCandidatesContent
import org.gallarel.android.sdk.api.session.call.CallHangupContent
import org.gallarel.android.sdk.api.session.call.CallInviteContent
import org.gallarel.android.sdk.api.session.call.CallListener
import org.gallarel.android.sdk.api.session.call.CallSignalingService
import org.gallarel.android.sdk.api.session.call.CallState
import org.gallarel.android.sdk.api.session.call.MxCall
import org.gallarel.android.sdk.api.session.call.SessionDescription
import org.gallarel.android.sdk.api.session.events.model.Event
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The calls of [session]: each call's events go into its room through the room's send service, and the other side's
 * come in the sync answers, where they are handed to the listeners. An invite older than its lifetime rings no more.
 */
internal class DefaultCallSignalingService(
        private val session: Session,
        private val turnServerDataSource: TurnServerDataSource
) : CallSignalingService {

    /**
     * Written from the sync coroutine on the IO dispatcher and from callers on other threads, so
     * it is a concurrent map.
     */
    private val calls = ConcurrentHashMap<String, MxCall>()
    /**
     * Copy-on-write, so adding or removing a listener while events are dispatched does not disturb
     * the loop that is iterating.
     */
    private val listeners = CopyOnWriteArraySet<CallListener>()

    init {
        // Started from the constructor, so events are taken from the first sync answer after
        // creation. The user's own events are filtered out, so this device does not react to
        // invites or answers it sent itself.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            session.syncService().syncResponses().collect { response ->
                response.rooms?.join.orEmpty().forEach { (roomId, room) ->
                    room.timeline?.events.orEmpty().filter { it.senderId != session.myUserId }.forEach { onCallEvent(roomId, it) }
                }
            }
        }
    }

    /**
     * The id is a random UUID, and the call is registered before it is returned, so getCallWithId
     * finds it at once. It starts Idle and sends nothing until offerSdp.
     */
    override fun createOutgoingCall(roomId: String, otherUserId: String, isVideoCall: Boolean): MxCall =
            DefaultMxCall(UUID.randomUUID().toString(), roomId, otherUserId, true, isVideoCall).also { calls[it.callId] = it }

    override fun getCallWithId(callId: String): MxCall? = calls[callId]

    override suspend fun getTurnServer() = turnServerDataSource.getTurnServer()

    override fun addCallListener(listener: CallListener) {
        listeners.add(listener)
    }

    override fun removeCallListener(listener: CallListener) {
        listeners.remove(listener)
    }

    /**
     * Events with no content or no string call_id are ignored. description() gives null unless the
     * key holds a map whose type and sdp are both strings.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onCallEvent(roomId: String, event: Event) {
        val content = event.content ?: return
        val callId = content["call_id"] as? String ?: return
        fun description(key: String) = (content[key] as? Map<String, Any>)?.let { SessionDescription(it["type"] as? String ?: return@let null, it["sdp"] as? String ?: return@let null) }
        when (event.type) {
            EVENT_INVITE -> {
                val lifetime = (content["lifetime"] as? Number)?.toLong() ?: 0L
                // Example: an invite stamped 1 000 000 with lifetime 60 000 is dropped once the
                // clock passes 1 060 000. A missing lifetime counts as 0 and a missing timestamp
                // as 0, which drops the invite. An already known call id is dropped too, so an
                // invite seen twice rings once.
                if ((event.originServerTs ?: 0L) + lifetime < System.currentTimeMillis() || calls.containsKey(callId)) return
                val offer = description("offer") ?: return
                // The call counts as video when the offer's SDP contains "m=video".
                val call = DefaultMxCall(callId, roomId, event.senderId.orEmpty(), false, "m=video" in offer.sdp)
                calls[callId] = call
                call.state = CallState.LocalRinging
                listeners.forEach { it.onCallInviteReceived(call, CallInviteContent(callId, offer, lifetime)) }
            }
            EVENT_ANSWER -> {
                // Only answers to calls this device started are handled; answers for unknown or
                // incoming calls are ignored.
                val call = calls[callId]?.takeIf { it.isOutgoing } ?: return
                call.state = CallState.Answering
                val answer = description("answer") ?: return
                listeners.forEach { it.onCallAnswerReceived(CallAnswerContent(callId, answer)) }
            }
            EVENT_CANDIDATES -> {
                val call = calls[callId] ?: return
                // A candidate missing any of the three fields, or with a non-numeric line index,
                // is dropped on its own without failing the whole event.
                val candidates = (content["candidates"] as? List<Map<String, Any>>).orEmpty().mapNotNull {
                    CallCandidate(it["sdpMid"] as? String ?: return@mapNotNull null, (it["sdpMLineIndex"] as? Number ?: return@mapNotNull null).toInt(), it["candidate"] as? String ?: return@mapNotNull null)
                }
                listeners.forEach { it.onCallIceCandidateReceived(call, CallCandidatesContent(callId, candidates)) }
            }
            EVENT_HANGUP -> {
                val call = calls[callId] ?: return
                // The state is set, and the call's state listeners told, before the signaling
                // listeners receive the hangup.
                call.state = CallState.Ended
                listeners.forEach { it.onCallHangupReceived(CallHangupContent(callId, content["reason"] as? String)) }
            }
        }
    }

    private inner class DefaultMxCall(
            override val callId: String,
            override val roomId: String,
            override val opponentUserId: String,
            override val isOutgoing: Boolean,
            override val isVideoCall: Boolean
    ) : MxCall {
        private val stateListeners = CopyOnWriteArraySet<MxCall.StateListener>()

        /**
         * Every assignment, even of the same value, notifies all state listeners at once on the
         * assigning thread.
         */
        override var state: CallState = CallState.Idle
            set(value) {
                field = value
                stateListeners.forEach { it.onStateUpdate(this) }
            }

        /**
         * Each event carries call_id and version "1" ahead of the type's own fields. If the
         * session has no room for roomId, nothing is sent.
         */
        private fun send(type: String, content: Map<String, Any>) =
                session.getRoom(roomId)?.sendService()?.sendEvent(type, mapOf("call_id" to callId, "version" to "1") + content)

        override fun offerSdp(sdpString: String) {
            state = CallState.Dialing
            // The lifetime sent is 60 000 ms, the window that the receiving side's check in
            // onCallEvent applies to this invite.
            send(EVENT_INVITE, mapOf("lifetime" to INVITE_LIFETIME_MILLIS, "offer" to mapOf("type" to "offer", "sdp" to sdpString)))
        }

        override fun accept(sdpString: String) {
            state = CallState.Answering
            send(EVENT_ANSWER, mapOf("answer" to mapOf("type" to "answer", "sdp" to sdpString)))
        }

        override fun sendLocalCallCandidates(candidates: List<CallCandidate>) {
            send(EVENT_CANDIDATES, mapOf("candidates" to candidates.map {
                mapOf("sdpMid" to it.sdpMid, "sdpMLineIndex" to it.sdpMLineIndex, "candidate" to it.candidate)
            }))
        }

        override fun hangUp(reason: String?) {
            // A null reason sends no reason field. The state becomes Ended after the send is
            // requested.
            send(EVENT_HANGUP, reason?.let { mapOf("reason" to it) }.orEmpty())
            state = CallState.Ended
        }

        override fun addListener(listener: MxCall.StateListener) {
            stateListeners.add(listener)
        }

        override fun removeListener(listener: MxCall.StateListener) {
            stateListeners.remove(listener)
        }
    }

    private companion object {
        const val EVENT_INVITE = "m.call.invite"
        const val EVENT_ANSWER = "m.call.answer"
        const val EVENT_CANDIDATES = "m.call.candidates"
        const val EVENT_HANGUP = "m.call.hangup"
        const val INVITE_LIFETIME_MILLIS = 60_000L
    }
}
