package org.gallarel.android.sdk.api.session.room.model.livelocation

/**
 * A user's live location share in a room: its `m.beacon_info` state event [beaconInfoEventId], whether it is still
 * running ([isActive]: live and not past [endOfLiveTimestampMillis]), and the last place sent to it ([lastGeoUri], at
 * [lastLocationTimestampMillis]), if any.
 */
data class LiveLocationShareAggregatedSummary(
        val userId: String,
        val roomId: String,
        val beaconInfoEventId: String,
        val isActive: Boolean,
        val endOfLiveTimestampMillis: Long?,
        val lastGeoUri: String?,
        val lastLocationTimestampMillis: Long?
)
