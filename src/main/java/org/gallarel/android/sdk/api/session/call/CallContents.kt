package org.gallarel.android.sdk.api.session.call

/** A session description of one side of a call: its [type] ("offer" or "answer") and its SDP text. */
data class SessionDescription(val type: String, val sdp: String)

/** The content of an `m.call.invite` event: the caller's offer, valid for [lifetime] milliseconds. */
data class CallInviteContent(val callId: String, val offer: SessionDescription, val lifetime: Long, val version: String = "1")

/** The content of an `m.call.answer` event. */
data class CallAnswerContent(val callId: String, val answer: SessionDescription, val version: String = "1")

/** One network candidate of a call's side, as WebRTC gives it. */
data class CallCandidate(val sdpMid: String, val sdpMLineIndex: Int, val candidate: String)

/** The content of an `m.call.candidates` event. */
data class CallCandidatesContent(val callId: String, val candidates: List<CallCandidate>, val version: String = "1")

/** The content of an `m.call.hangup` event, with why the call ended. */
data class CallHangupContent(val callId: String, val reason: String? = null, val version: String = "1")
