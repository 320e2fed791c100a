/*
 * Picks one of three rows for an event whose content has live set to true, and otherwise returns
 * null. It reads the share's summary from the room's location sharing service. An ended share gets
 * the inactive row. An active share with no known position gets the start row. An active share
 * with a parsed position gets the running row, which carries a static map URL, the sharer's pin
 * and the end time. All three rows get the same map size in pixels.
 */
package im.vector.app.features.home.room.detail.timeline.factory

import com.airbnb.epoxy.EpoxyModel
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider
import im.vector.app.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider
import im.vector.app.features.home.room.detail.timeline.item.AbsMessageItem
import im.vector.app.features.home.room.detail.timeline.item.MessageLiveLocationInactiveItem_
import im.vector.app.features.home.room.detail.timeline.item.MessageLiveLocationItem_
import im.vector.app.features.home.room.detail.timeline.item.MessageLiveLocationStartItem_
import im.vector.app.features.location.UrlMapProvider
import im.vector.app.features.location.parseGeo
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import javax.inject.Inject

/**
 * Makes the rows of a live location share (started, running, ended) for the message item factory, from the share's
 * summary: a running share with a place shows it on the static map with the sharer's pin; none for the state event
 * that ends a share.
 */
class LiveLocationShareMessageItemFactory @Inject constructor(
        private val session: Session,
        private val dimensionConverter: DimensionConverter,
        private val timelineMediaSizeProvider: TimelineMediaSizeProvider,
        private val avatarSizeProvider: AvatarSizeProvider,
        private val urlMapProvider: UrlMapProvider,
        private val locationPinProvider: LocationPinProvider,
        private val vectorDateFormatter: DateFormatter
) {

    fun create(event: TimelineEvent, highlight: Boolean, attributes: AbsMessageItem.Attributes): EpoxyModel<*>? {
        // Only the Boolean true passes. A missing key, false or a non-Boolean value returns null.
        if (event.root.content?.get("live") != true) return null
        val roomId = event.root.roomId ?: return null
        // If the room, the service or the summary is missing, null is returned and no row is
        // shown.
        val summary = session.getRoom(roomId)?.locationSharingService()?.getLiveLocationShareSummary(event.eventId) ?: return null
        // Converted from dp to pixels so the requested map image matches the drawn size; for
        // example, 260 dp at a density of 2 is 520 px.
        val width = dimensionConverter.dpToPx(MAP_WIDTH_DP)
        val height = dimensionConverter.dpToPx(MAP_HEIGHT_DP)
        // A null lastGeoUri, or a null result from parseGeo, leaves location null.
        val location = summary.lastGeoUri?.let(::parseGeo)
        // Activity is checked before position, so an ended share shows the inactive row even when
        // a last position is known.
        return when {
            !summary.isActive -> MessageLiveLocationInactiveItem_().attributes(attributes).mapWidth(width).mapHeight(height).highlighted(highlight)
            // The start row is for an active share with no position yet. The running row below
            // also gets the end time: epoch milliseconds converted into local time in the device's
            // zone, or null when the summary has none.
            location == null -> MessageLiveLocationStartItem_().attributes(attributes).mapWidth(width).mapHeight(height).highlighted(highlight)
            else -> MessageLiveLocationItem_()
                    .attributes(attributes)
                    .locationUrl(urlMapProvider.buildStaticMapUrl(location, MAP_ZOOM, width, height))
                    .locationUserId(summary.userId)
                    .currentUserId(session.myUserId)
                    .endOfLiveDateTime(summary.endOfLiveTimestampMillis?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) })
                    .vectorDateFormatter(vectorDateFormatter)
                    .mapWidth(width)
                    .mapHeight(height)
                    .locationPinProvider(locationPinProvider)
                    .highlighted(highlight)
        }
    }

    /**
     * The map size in dp and the zoom level passed to the static map URL builder.
     */
    private companion object {
        const val MAP_WIDTH_DP = 260
        const val MAP_HEIGHT_DP = 200
        const val MAP_ZOOM = 15.0
    }
}
