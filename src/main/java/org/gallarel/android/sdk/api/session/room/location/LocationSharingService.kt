package org.gallarel.android.sdk.api.session.room.location

import org.gallarel.android.sdk.api.session.room.model.livelocation.LiveLocationShareAggregatedSummary

/**
 * Shares locations in a room.
 */
interface LocationSharingService {
    /**
     * Sends the place at [latitude], [longitude] (within [uncertainty] metres, when known) to the room as a location
     * message; [isUserLocation] tells whether it is where the user is or a place the user pinned.
     */
    fun sendStaticLocation(latitude: Double, longitude: Double, uncertainty: Double?, isUserLocation: Boolean)

    /**
     * Starts sharing the user's live location in the room for [timeoutMillis]: the user's `m.beacon_info` state event,
     * live; returns its event id, which the places sent to the share refer to.
     */
    suspend fun startLiveLocationShare(timeoutMillis: Long, description: String): String

    /** Sends the user's place to the live location share [beaconInfoEventId] as a `m.beacon` event. */
    fun sendLiveLocation(beaconInfoEventId: String, latitude: Double, longitude: Double, uncertainty: Double?)

    /** Ends the user's live location share in the room: their `m.beacon_info` state event is no longer live. */
    suspend fun stopLiveLocationShare()

    /** The room's running live location shares, from the session's store. */
    fun getRunningLiveLocationShareSummaries(): List<LiveLocationShareAggregatedSummary>

    /** The live location share [beaconInfoEventId] of the room, running or not, or null when the store has none. */
    fun getLiveLocationShareSummary(beaconInfoEventId: String): LiveLocationShareAggregatedSummary?
}
