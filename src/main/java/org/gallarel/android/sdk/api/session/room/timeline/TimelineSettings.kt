package org.gallarel.android.sdk.api.session.room.timeline

/**
 * How a timeline is opened: how many of the newest events it shows at first.
 */
data class TimelineSettings(
        val initialSize: Int = 30
)
