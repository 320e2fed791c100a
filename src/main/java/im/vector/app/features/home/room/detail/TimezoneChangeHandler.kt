package im.vector.app.features.home.room.detail

import app.time.Timezone

/**
 * Invalidates the full timeline whenever a new value is received.
 */
internal suspend fun BeeperTimelineFragment.onTimezoneChanged(newTimezone: Timezone) {
    // The new timezone value is unused. Any change redraws the whole timeline.
    timelineEventController.invalidateFullTimeline()
}
