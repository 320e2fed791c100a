/*
 * Turns the fragment's Jitsi event method into a plain function value, so callers can pass one
 * callback that holds the fragment reference.
 */
package im.vector.app.features.home.room.detail

import im.vector.app.features.call.conference.ConferenceEvent

/**
 * The `BroadcastJitsiEventHandler` forwards Jitsi conference events
 * to `BeeperTimelineFragment.onBroadcastJitsiEvent`.
 */
internal class BroadcastJitsiEventHandler(private val fragment: BeeperTimelineFragment) : (ConferenceEvent) -> Unit {
    override fun invoke(conferenceEvent: ConferenceEvent) = fragment.onBroadcastJitsiEvent(conferenceEvent)
}
