/*
 * Static places go out at once through sendEvent. Live shares are started and stopped by rewriting
 * the user's beacon_info state. A share's summary joins its beacon_info event with the newest
 * stored beacon that refers to it; when the current state has moved on, the stored event is used
 * instead. Nothing is kept between calls: every store read opens a Realm instance from the
 * monarchy configuration and closes it after.
 */
package org.gallarel.android.sdk.internal.session.room.location

import app.di2.JsonAdapters
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.location.LocationSharingService
import org.gallarel.android.sdk.api.session.room.model.livelocation.LiveLocationShareAggregatedSummary
import org.gallarel.android.sdk.api.session.room.model.message.LocationAsset
import org.gallarel.android.sdk.api.session.room.model.message.LocationInfo
import org.gallarel.android.sdk.api.session.room.model.message.MessageLocationContent
import org.gallarel.android.sdk.api.session.room.send.SendService
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.gallarel.android.sdk.internal.database.model.EventEntity

/**
 * Shares locations in the room [roomId] through its [sendService]: a place is a `m.location` message with its `geo:`
 * URI, under both the stable and the unstable keys. A live location share of the user [userId] is their
 * `m.beacon_info` state event (live, with its timeout from its start time) and the places sent to it are `m.beacon`
 * events that refer to it; both are read back from the session's store ([monarchy]).
 */
internal class DefaultLocationSharingService(
        private val roomId: String,
        private val userId: String,
        private val sendService: SendService,
        private val stateService: StateService,
        private val monarchy: Monarchy
) : LocationSharingService {
    /** Makes the service of a room (the pending graph's `roomfactory.SessionRoomFactory` takes it). */
    interface Factory


    /**
     * The uncertainty is added to the URI only when given. For example, (1.5, 2.0, 10.0) gives
     * geo:1.5,2.0;u=10.0, and with no uncertainty the URI is geo:1.5,2.0.
     */
    override fun sendStaticLocation(latitude: Double, longitude: Double, uncertainty: Double?, isUserLocation: Boolean) {
        val geoUri = geoUri(latitude, longitude, uncertainty)
        val body = "Location was shared at $geoUri"
        val info = LocationInfo(geoUri = geoUri)
        // The asset type m.self is used when the place is the user's own position, and m.pin for
        // any other place.
        val asset = LocationAsset(type = if (isUserLocation) "m.self" else "m.pin")
        // One timestamp and one body are shared by the stable and unstable key sets, so the two
        // copies always agree.
        val now = System.currentTimeMillis()
        val content = MessageLocationContent(
                body = body,
                geoUri = geoUri,
                unstableLocationInfo = info,
                locationInfo = info,
                unstableLocationAssetTypeTimestamp = now,
                locationAssetTypeTimestamp = now,
                unstableLocationAssetTypeText = body,
                locationAssetTypeText = body,
                unstableLocationAsset = asset,
                locationAsset = asset
        )
        // The adapter turns the data class into a JSON value, which is cast to the map type that
        // sendEvent takes.
        @Suppress("UNCHECKED_CAST")
        sendService.sendEvent("m.room.message", JsonAdapters.moshi.adapter(MessageLocationContent::class.java).toJsonValue(content) as Map<String, Any>)
    }

    /**
     * The state key is the user's id, so each user holds one beacon_info per room, and starting
     * again replaces the previous share. The method returns whatever sendStateEvent gives.
     */
    override suspend fun startLiveLocationShare(timeoutMillis: Long, description: String): String {
        // m.ts records the start; summaryOf adds the timeout to it to get the end of the share.
        val content = mapOf(
                "description" to description,
                "live" to true,
                "timeout" to timeoutMillis,
                KEY_TS to System.currentTimeMillis(),
                "m.asset" to mapOf("type" to "m.self")
        )
        return stateService.sendStateEvent(EVENT_TYPE_BEACON_INFO, userId, content)
    }

    override fun sendLiveLocation(beaconInfoEventId: String, latitude: Double, longitude: Double, uncertainty: Double?) {
        // The m.reference relation ties this point to its share; summaryOf finds beacons by
        // matching this event_id.
        sendService.sendEvent(EVENT_TYPE_BEACON, mapOf(
                "m.relates_to" to mapOf("rel_type" to "m.reference", "event_id" to beaconInfoEventId),
                KEY_LOCATION to mapOf("uri" to geoUri(latitude, longitude, uncertainty)),
                KEY_TS to System.currentTimeMillis()
        ))
    }

    override suspend fun stopLiveLocationShare() {
        // With no state event for the user, or one without content, there is nothing to stop.
        val content = stateService.getStateEvent(EVENT_TYPE_BEACON_INFO, QueryStringValue.Equals(userId))?.content ?: return
        // The same content is resent with live set to false, so the description, timeout and start
        // are kept. A share that is already not live sends nothing.
        if (content["live"] == true) stateService.sendStateEvent(EVENT_TYPE_BEACON_INFO, userId, content + ("live" to false))
    }

    /**
     * Only current state events are read. Ended or expired shares are dropped because their
     * isActive is false.
     */
    override fun getRunningLiveLocationShareSummaries(): List<LiveLocationShareAggregatedSummary> =
            stateService.getStateEvents(setOf(EVENT_TYPE_BEACON_INFO)).mapNotNull { summaryOf(it, isCurrent = true) }.filter { it.isActive }

    override fun getLiveLocationShareSummary(beaconInfoEventId: String): LiveLocationShareAggregatedSummary? {
        // A share still present in the current state is summarised as current, so it can be
        // active.
        stateService.getStateEvents(setOf(EVENT_TYPE_BEACON_INFO)).firstOrNull { it.eventId == beaconInfoEventId }?.let { return summaryOf(it, isCurrent = true) }
        // A share whose state event was replaced since has ended.
        val started = Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.where(EventEntity::class.java).equalTo("eventId", beaconInfoEventId).findFirst()?.let {
                // The Event is rebuilt from the stored row, with its content parsed from the
                // stored JSON.
                Event(type = it.type, eventId = it.eventId, content = it.content?.let(::parse), originServerTs = it.originServerTs, senderId = it.senderId, roomId = roomId)
            }
        }
        // Passing isCurrent false makes the summary inactive, whatever its live flag or timeout
        // say.
        return started?.let { summaryOf(it, isCurrent = false) }
    }

    /**
     * Returns null when the event has no content or no id. Example: m.ts 1000 and timeout 600000
     * give an end of 601000, and the share is active only while it is current, live is true and
     * now is before 601000. Without m.ts the server time is the start; without a timeout there is
     * no end, so only live and currency decide.
     */
    private fun summaryOf(beaconInfo: Event, isCurrent: Boolean): LiveLocationShareAggregatedSummary? {
        val content = beaconInfo.content ?: return null
        val eventId = beaconInfo.eventId ?: return null
        val start = (content[KEY_TS] as? Number)?.toLong() ?: beaconInfo.originServerTs
        val end = (content["timeout"] as? Number)?.let { timeout -> start?.let { it + timeout.toLong() } }
        // Scans every stored beacon of the room, keeps those whose relation points at this share,
        // and takes the one with the largest m.ts; a missing m.ts counts as 0.
        val lastBeacon = Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.where(EventEntity::class.java).equalTo("roomId", roomId).equalTo("type", EVENT_TYPE_BEACON).findAll()
                    .mapNotNull { entity -> entity.content?.let(::parse) }
                    .filter { (it["m.relates_to"] as? Map<*, *>)?.get("event_id") == eventId }
                    .maxByOrNull { (it[KEY_TS] as? Number)?.toLong() ?: 0L }
        }
        // The user is taken from the state key, which names the sharer, falling back to the
        // sender.
        return LiveLocationShareAggregatedSummary(
                userId = beaconInfo.stateKey ?: beaconInfo.senderId.orEmpty(),
                roomId = roomId,
                beaconInfoEventId = eventId,
                isActive = isCurrent && content["live"] == true && (end == null || end > System.currentTimeMillis()),
                endOfLiveTimestampMillis = end,
                lastGeoUri = (lastBeacon?.get(KEY_LOCATION) as? Map<*, *>)?.get("uri") as? String,
                lastLocationTimestampMillis = (lastBeacon?.get(KEY_TS) as? Number)?.toLong()
        )
    }

    /**
     * Parses stored JSON into a generic map. Moshi reads numbers as Double, which the Number casts
     * above accept.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parse(json: String) = JsonAdapters.moshi.adapter(Map::class.java).fromJson(json) as Map<String, Any>?

    private fun geoUri(latitude: Double, longitude: Double, uncertainty: Double?) = "geo:$latitude,$longitude" + (uncertainty?.let { ";u=$it" } ?: "")

    /**
     * Stable event types and content keys. KEY_TS is the timestamp key in both the beacon_info and
     * the beacon content.
     */
    private companion object {
        const val EVENT_TYPE_BEACON_INFO = "m.beacon_info"
        const val EVENT_TYPE_BEACON = "m.beacon"
        const val KEY_TS = "m.ts"
        const val KEY_LOCATION = "m.location"
    }
}
